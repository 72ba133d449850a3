package com.dradera.api.base;

import android.content.Intent;

/**
 * activity result
 */
public interface BaseActivityResult {

    /**
     * onActivityResult
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
