// Plain stand-in for QQ's share screen (see Tencent): shows nothing and answers the share as done.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
