/*
 * Gets one located address from the AMap client for an activity, driven by its lifecycle, and
 * publishes it through the BehaviorSubject returned by getLocation. The constructor configures the
 * client and registers for lifecycle callbacks. onResume starts locating when the GPS or network
 * provider is on, and otherwise opens the system location settings, at most once per instance. The
 * listener emits the first fix with an address and stops locating; onStop also stops it, and
 * onDestroy releases the client.
 */
package com.talrivel.cartoon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * 监听activity生命周期获取gps
 */
public class GpsUtil implements DefaultLifecycleObserver {
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 3001;
    /**
     * BehaviorSubject replays the latest location to each new subscriber, so subscribing after the
     * fix still receives it.
     */
    private Subject<AMapLocation> subject = BehaviorSubject.create();
    private AppCompatActivity context;
    private AMapLocationClient locationClient;
    /**
     * Set once the location settings were opened, so coming back without turning location on does
     * not open them again.
     */
    private boolean settingsOpened;

    /**
     * Adding the observer brings it up to the activity's current state, so an already resumed
     * activity gets onResume right away.
     */
    public GpsUtil(AppCompatActivity context) {
        this.context = context;
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationOption(GpsUtil.getDefaultOption());
        this.context.getLifecycle().addObserver(this);
    }

    public Subject<AMapLocation> getLocation() {
        return subject;
    }

    /**
     * Null fixes, failed fixes and fixes without an address are ignored, and with the 2 s interval
     * the client keeps trying. The first fix with an address stops locating and is then emitted.
     */
    private AMapLocationListener listener = location -> {
                    if (location == null) return;
                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        int locationType = location.getLocationType();
                        String address = location.getAddress();
                        //地址为空时继续定位
                        if (TextUtils.isEmpty(address)) return;
                        stopLocation();
                        subject.onNext(location);
                    } else {
                        //定位失败
                    }

    };

    private static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setWifiActiveScan(true);//设置开启wifi扫描
        mOption.setMockEnable(false);//设置不使用模拟位置
        mOption.setInterval(2000);//设置定位间隔为2秒
        return mOption;
    }


    /**
     * onStop停止定位
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stopLocation();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The client is set to null after destruction, which is why stopLocation checks for null.
        if (null != locationClient) {
            //销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * onResume开始获取gps，未开启定位服务时跳转到系统设置（只跳一次）
     *
     * @param owner
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Coming back from the settings screen triggers onResume again, which checks the providers
        // a second time; the settings are opened only once.
        if (isGpsOPen(context)) {
            startLocation();
        } else if (!settingsOpened) {
            settingsOpened = true;
            openGPS(context);
        }
    }

    public void startLocation() {
        // The listener is registered on each start because stopLocation unregisters it.
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient != null) locationClient.unRegisterLocationListener(listener);
        if (locationClient != null) locationClient.stopLocation();
    }

    private boolean isGpsOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean locationByGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean locationByNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either the GPS or the network provider is enough to count as on.
        if (locationByGps || locationByNet) {//只要有一个开启
            return true;
        } else {
            return false;
        }
    }

    private void openGPS(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result of this activity is not handled here; returning resumes the activity, and
        // onResume rechecks the providers.
        activity.startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
    }
}
