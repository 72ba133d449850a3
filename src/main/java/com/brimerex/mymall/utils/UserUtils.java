/*
 * Keeps the logged-in user's data in StorageApi under KeyConstant keys, with a static in-memory
 * copy of the User. saveUser writes the object and the copy, getUser rebuilds the copy from stored
 * JSON when needed, and clearUserData removes the stored keys, the cache and the copy. Login state
 * depends only on the stored token, which saveUser does not write.
 */
package com.brimerex.mymall.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.entities.User;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.CacheUtils;

/**
 * 用户登录相关的工具类
 */
public class UserUtils {
    private static User currentUser = null; // 当前登录用户

    /**
     * 发送登出广播
     *
     * @param context 上下文
     */
    public static void sendLogoutBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(GlobalConfig.loginRequestAction);
        context.sendBroadcast(intent);
    }

    /**
     * 保存用户信息到持久存储
     *
     * @param user 用户信息
     */
    public static void saveUser(User user) {
        currentUser = user;
        // Stored as fastjson JSON so that getUser can parse it back after the process restarts.
        StorageApi.put(KeyConstant.userCache, JSON.toJSONString(user));
    }

    /**
     * 判断用户是否已经登录
     *
     * @return 是或否
     */
    public static boolean isLoggedIn() {
        return UserUtils.getToken() != null;
    }

    /**
     * 获取用户标识符token
     *
     * @return token
     */
    public static String getToken() {
        return StorageApi.getString(KeyConstant.userToken);
    }

    /**
     * 获取用户id
     *
     * @return uid
     */
    public static int getUserId() {
        return StorageApi.getInt(KeyConstant.userId);
    }

    /**
     * 清空用户信息
     */
    public static void clearUserData() {
        StorageApi.put(KeyConstant.userId, null);
        StorageApi.put(KeyConstant.userToken, null);
        StorageApi.put(KeyConstant.userIsThird, null);
        StorageApi.put(KeyConstant.userCache, null);
        // Also clears the shared CacheUtils instance, removing data cached for the previous user.
        CacheUtils.getInstance().clear();
        currentUser = null;
    }

    /**
     * 获取当前用户的信息
     *
     * @return 当前用户信息
     */
    public static User getUser() {
        // Shared across the process and filled from storage on first call; it stays null while no
        // user JSON is stored.
        if (currentUser == null) {
            String userString = StorageApi.getString(KeyConstant.userCache);
            if (userString != null) {
                currentUser = JSON.parseObject(userString, User.class);
            }
        }
        return currentUser;
    }
}
