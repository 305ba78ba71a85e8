/*
 * Splash screen. It asks for runtime permissions, then fetches the membership status and the
 * startup settings in parallel. After the startup request ends, with success or failure, it opens
 * the main screen: on the first launch only after the user accepts the license dialog, and
 * otherwise after a 1.5-second delay. The startup reply fills the global Config values (token, pay
 * URL, styles, sleep time, unlock mode) that later screens read.
 */
package com.jm.cartoon.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.jm.cartoon.BaseActivity;
import com.jm.cartoon.MainActivity;
import com.jm.cartoon.R;
import com.jm.cartoon.bean.Config;
import com.jm.cartoon.bean.IsVipMemberBean;
import com.jm.cartoon.bean.StartSaveBean;
import com.jm.cartoon.http.HttpHelper;
import com.jm.cartoon.view.LicenseDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity
{


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView()
    {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The grant result is ignored. requestStart runs whether or not the permissions were
        // granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>()
                {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception
                    {
                        requestStart();
                    }
                });
        // The view event is logged at once, without waiting for the permission prompt.
        saveEvent(Config.ETYPE_VIEW, "启动页", "启动页", "");
    }

    private void requestStart()
    {
        // existMember and startSave are sent together. Both write Config.isVip, so the value from
        // whichever reply handler runs last is the one kept.
        HttpHelper.getInstance()
                .existMember(new HttpHelper.ResponseCallback<IsVipMemberBean>()
                {
                    @Override
                    public void onSuccess(IsVipMemberBean bean)
                    {
                        if (bean != null)
                        {
                            Config.isVip = bean.isMemberStatus();
                        }
                    }

                    @Override
                    public void onFailed(String msg)
                    {

                    }
                });
        HttpHelper.getInstance()
                .startSave(new HttpHelper.ResponseCallback<StartSaveBean>()
                {
                    @Override
                    public void onSuccess(StartSaveBean bean)
                    {
                        // Only code 200 stores the token and settings; any answer moves on, as a
                        // failed request does.
                        if (bean != null && bean.getCode() == 200)
                        {
                            Config.isVip = bean.isMemberStatus();
                            Config.TOKEN = bean.getData()
                                    .getToken();
                            Config.PAY_URL = bean.getData()
                                    .getPayUrl();
                            Config.originalImg = bean.getData()
                                    .getOriginalImg();
                            Config.styles = bean.getData()
                                    .getStyles();
                            Config.sleepTime = bean.getData()
                                    .getSleepTime();
                            Config.unlockMode = bean.getData()
                                    .getCurrentType();
                        }
                        showLicenseDialog();
                    }

                    @Override
                    public void onFailed(String msg)
                    {
                        showLicenseDialog();
                    }
                });
    }

    private void showLicenseDialog()
    {
        // The flag defaults to false, so the license dialog shows until the user accepts it once.
        boolean show = SPUtils.getInstance()
                .getBoolean("is_show_license", false);
        if (!show)
        {
            LicenseDialog dialog = new LicenseDialog(this, R.style.base_dialog_style, new LicenseDialog.IDialogClickListener()
            {
                @Override
                public void onClickOk()
                {
                    // The flag is stored only when OK is tapped, so a user who leaves the dialog
                    // some other way sees it again on the next launch.
                    SPUtils.getInstance()
                            .put("is_show_license", true);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            dialog.show();
        } else
        {
            // Handler() binds to the looper of the calling thread, so the Runnable runs on that
            // same thread after 1500 ms.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1500);
        }
    }

    @Override
    public int getLayout()
    {
        return R.layout.activity_splash;
    }
}
