/*
 * Stand-in for com.yzq.zxinglibrary.android.CaptureActivity (yzq zxing library), written from the
 * app's calls. The camera is a device, so the code is typed: built in code, an EditText and a
 * "确定" button that finishes with RESULT_OK and the typed text under "codedContent".
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setHint("输入二维码内容");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, input.getText().toString()));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(input, new LinearLayout.LayoutParams(-1, -2));
        root.addView(confirm, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
