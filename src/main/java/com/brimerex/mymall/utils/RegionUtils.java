/*
 * Looks up regions in a SQLite file copied from the app's assets on first use, or leaves sqlUtils
 * null when that fails. The queries treat codes as levels of six characters, so a child code
 * starts with its parent and is six characters longer, and getRegionPath joins the names of each
 * prefix from the second level down.
 */
package com.brimerex.mymall.utils;

import android.content.Context;
import android.database.DatabaseUtils;

import com.brimerex.mymall.entities.Region;
import com.dradera.api.utils.FileUtils;
import com.dradera.api.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 行政区划代码工具类
 */
public class RegionUtils {
    final String dbName = "regions.db";
    SqlUtils<Region> sqlUtils = null;

    public RegionUtils(Context context) {
        try {
            File dbFile = FileUtils.getFile(this.dbName);

            // Copies the asset only when no file exists yet, so an existing file is reused as it
            // is; a failed copy leaves sqlUtils null.
            if (!dbFile.exists() && !FileUtils.copyToFile(context.getAssets().open(this.dbName), dbFile)) {
                LogUtils.e("db create error");
                return;
            }

            this.sqlUtils = new SqlUtils<>(this.dbName, Region.class);
        } catch (IOException e) {
            LogUtils.e("error to open region database");
        }
    }

    /**
     * 获取当前省市区内的所有市区
     *
     * @param parentCode 父级地区代码
     * @return 子地区列表
     */
    public Region[] findChildRegions(String parentCode) {
        if (this.sqlUtils == null) {
            return null;
        }

        // For parentCode "110000" this matches 12-character codes beginning with it, which is
        // exactly one level down.
        ArrayList<Region> regionArrayList = this.sqlUtils.query(
                "SELECT * FROM regions WHERE code LIKE " + DatabaseUtils.sqlEscapeString(parentCode + "%") + " AND LENGTH(code)=" + (parentCode.length() + 6));
        return regionArrayList.toArray(new Region[regionArrayList.size()]);
    }

    /**
     * 从地区代码获取地区信息
     *
     * @param regionCode 地区代码
     */
    public Region findRegionByCode(String regionCode) {
        ArrayList<Region> regionArrayList = this.sqlUtils.query("SELECT * FROM regions WHERE code = " + DatabaseUtils.sqlEscapeString(regionCode));
        return regionArrayList.size() == 0 ? null : regionArrayList.toArray(new Region[regionArrayList.size()])[0];
    }

    /**
     * 获取地区名称
     *
     * @param regionCode 地区代码
     * @return 地区名字符串
     */
    public String getRegionPath(String regionCode) {
        if (regionCode.length() < 12) {
            return null;
        } else {
            String name = "";
            // A 12-character code loops once with i = 2 and takes the whole code; an 18-character
            // code takes the 12- and 18-character prefixes, so the first six-character level is
            // never named. Any missing level makes the result null.
            for (int i = 2; i < regionCode.length() / 6 + 1; i++) {
                Region region = this.findRegionByCode(regionCode.substring(0, i * 6));
                if (region == null) {
                    return null;
                }
                name += region.getName();
            }
            return name;
        }
    }
}
