/*
 * Login screen: it reads account and password, asks the server through APIManager.login, and on
 * success stores the returned user id and replaces itself with MainActivity. The stored id is what
 * APIManager adds as user_id to every later request, so setUserId must run before any later screen
 * sends one.
 */
package com.yd.andless.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.yd.andless.R;
import com.yd.andless.activity.MainActivity;
import com.yd.andless.api.APIManager;
import com.yd.common.PrefsUtil;
import com.yd.common.ui.BaseActivity;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /**
     * The account is trimmed but the password is taken exactly as typed, so spaces in a password
     * are kept; if either is empty, a toast asks for both and nothing is sent.
     */
    void login() {
        String account = ((EditText) findViewById(R.id.et_account)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed in both callbacks, which APIManager always delivers on the main
        // thread.
        showDialogLoading();
        APIManager.getInstance().login(this, account, password, new APIManager.APIManagerInterface.common_object<String>() {
            @Override
            public void Success(Context context, String userId) {
                hideProgressDialog();
                PrefsUtil.setUserId(context, userId);
                startActivity(new Intent(context, MainActivity.class));
                // finish takes the login screen off the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }

            @Override
            public void Failure(Context context, JSONObject jsonObject) {
                hideProgressDialog();
                // On a network or parse failure, APIManager supplies its own msg; a server reply
                // without msg gives optString's empty string and an empty toast.
                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
