package com.brimerex.mymall.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import com.brimerex.mymall.appwidget.MYPasswordInput;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYToast;

/**
 * 表单校验工具. Each input is checked by its kind: every input must be filled; a password input
 * (MYPasswordInput or a password input type) needs 6 to 20 characters, a phone input an 11-digit
 * mobile number starting with 1, an email input an email address.
 */
public class ValidationUtils {

    /**
     * 校验输入框, showing the message of the first input that fails
     *
     * @return 是否全部通过
     */
    public static boolean validate(MYEditText... inputs) {
        for (MYEditText input : inputs) {
            String error = check(input);
            if (error != null) {
                MYToast.show(error);
                return false;
            }
        }
        return true;
    }

    /**
     * 在按钮状态上绑定输入框: the submit view (a navigation bar enables only its right side) is
     * enabled only while every input passes.
     */
    public static void bindInputsToNavigationBar(final MYEditText[] inputs, final View submitView) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                submitView.setEnabled(isValid(inputs));
            }
        };
        for (MYEditText input : inputs) {
            input.addTextChangedListener(watcher);
        }
        submitView.setEnabled(isValid(inputs));
    }

    private static boolean isValid(MYEditText[] inputs) {
        for (MYEditText input : inputs) {
            if (check(input) != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return 错误信息, null when the input passes
     */
    private static String check(MYEditText input) {
        String text = input.getText().toString().trim();
        int type = input.getInputType();
        int inputClass = type & InputType.TYPE_MASK_CLASS;
        int variation = type & InputType.TYPE_MASK_VARIATION;

        if (text.length() == 0) {
            CharSequence hint = input.getHint();
            return hint != null && hint.length() > 0 ? hint.toString() : "请填写完整";
        }
        if (input instanceof MYPasswordInput
                || variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || (inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            if (text.length() < 6 || text.length() > 20) {
                return "密码长度为6-20位";
            }
        } else if (inputClass == InputType.TYPE_CLASS_PHONE) {
            if (!text.matches("1\\d{10}")) {
                return "请输入正确的手机号";
            }
        } else if (inputClass == InputType.TYPE_CLASS_TEXT && variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                return "请输入正确的邮箱";
            }
        }
        return null;
    }
}
