/*
 * Shows a crash screen whose two buttons either exit the app or relaunch it through AppUtils, and
 * ignores the back key so the user must pick one.
 */
package com.share.xiangshare.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.share.xiangshare.R;

public class MyCrashAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //自定义场景显示错误界面
        setContentView(R.layout.act_my_crash);
        findViewById(R.id.btn_exit).setOnClickListener(v -> AppUtils.exitApp());
        findViewById(R.id.btn_restart).setOnClickListener(v->AppUtils.relaunchApp());
    }

    @Override
    public void onBackPressed() {//返回事件不处理
    }
}
