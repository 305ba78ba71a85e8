/*
 * Runs the home screen where a photo is taken or picked, cropped, uploaded as Base64 and then
 * converted once per style by a separate server call for each style. Results show in both a
 * horizontal thumbnail list and a swipeable pager. The pager reads imageBeans directly, and the
 * thumbnail adapter is given the same list through setData after each change;
 * Config.currentSelectPos keeps the two selections in step. Config.isVip, fetched again on resume
 * and before saving, decides whether styled pages show plainly or blurred behind an unlock label.
 * The two bottom buttons act as a state machine keyed on their label text, and finished images are
 * written as style-named JPEG files in a cache folder that updateMainView reads back for members.
 */
package com.jm.cartoon;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jm.cartoon.activity.SettingActivity;
import com.jm.cartoon.adapter.SelectPictureAdapter;
import com.jm.cartoon.bean.Config;
import com.jm.cartoon.bean.ImageBean;
import com.jm.cartoon.bean.IsVipMemberBean;
import com.jm.cartoon.bean.MyInfoBean;
import com.jm.cartoon.bean.UserOriginalBean;
import com.jm.cartoon.bean.UserTransBean;
import com.jm.cartoon.bean.UserUploadBean;
import com.jm.cartoon.http.HttpHelper;
import com.jm.cartoon.utils.BaseUtils;
import com.jm.cartoon.view.VipTipsDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wildma.pictureselector.PictureSelectUtils;
import com.wingjay.blurimageviewlib.FastBlurUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    public static String styles = "original" +
            "shinkai" +
            "hayao" +
            "hosoda" +
            "paprika" +
            "simple_sketch" +
            "adaptive_youhua" +
            "adaptive_mocai" +
            "youhua";

    @BindView(R.id.guide_viewPager)
    ViewPager viewPager;
    @BindView(R.id.guide_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_option_left)
    ImageView iv_option_left;
    @BindView(R.id.tv_option_left)
    TextView tv_option_left;
    @BindView(R.id.ll_select_picture)
    RelativeLayout ll_select_picture;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.iv_option_right)
    ImageView iv_option_right;
    @BindView(R.id.tv_option_right)
    TextView tv_option_right;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_experience)
    LinearLayout ll_experience;

    private IndicatorViewPager indicatorViewPager;
    /**
     * Source of pages for the pager adapter, whose getCount and getViewForPage index straight into
     * it. Every rebuild clears and refills this list in place, hands it to the thumbnail adapter
     * and refreshes the pager. In the upload and cache paths index 0 is the original; in the trial
     * path it is the first trial style.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    private SelectPictureAdapter selectPictureAdapter;
    /**
     * Cache folder ending in "/images/". It stays null until a permission request is fully
     * granted. Every save and every cache lookup builds its path by appending a style name and
     * ".jpeg" to it.
     */
    private String totalImagePath;
    private RxPermissions rxPermissions;
    /**
     * Inflater for the indicator tabs; it is created in initView before the adapter is attached,
     * and tab inflation depends on it.
     */
    private LayoutInflater inflate;


    @OnClick(R.id.iv_setting)
    void setting() {
        //统计自定义事件
        saveEvent(Config.ETYPE_CLICK, "设置", "首页", "");
        startActivity(new Intent(this, SettingActivity.class));
    }

    @OnClick(R.id.tv_experience)
    void experience() {
        //统计自定义事件
        saveEvent(Config.ETYPE_CLICK, "马上体验", "首页", "");
        // Starts the trial flow, which replaces the pages with sample images from the server.
        doExperience();
    }

    @OnClick(R.id.tv_option_left)
    void tv_option_left() {
        // The label is read before branching because the non-member branch below swaps the text at
        // once, and the event must record the button that was actually tapped.
        String label = tv_option_left.getText().toString();
        // The button text is the screen state: "重拍" means results are shown and "相册" means the
        // picker pair is shown. In unlock mode 1, retaking first asks the server for membership
        // through getMyInfo, which swaps the labels only for members; in any other mode the labels
        // swap immediately.
        if (tv_option_left.getText().equals("重拍")) {
            if (Config.unlockMode == 1) {
                getMyInfo();
            } else {
                tv_option_left.setText("相册");
                iv_option_left.setImageResource(R.drawable.ic_take_album);
                tv_option_right.setText("拍照");
                iv_option_right.setImageResource(R.drawable.ic_take_photo);
            }
        } else if (tv_option_left.getText().equals("相册")) {
            // The album opens only if every requested permission is granted. totalImagePath is set
            // again so onActivityResult has a folder to copy the cropped image into.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                    .permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                totalImagePath = BaseUtils.getDiskCachePath(MainActivity.this) + "/images/";
                                PictureSelectUtils.getByAlbum(MainActivity.this);
                            }
                        }
                    });
        }
        //统计自定义事件
        saveEvent(Config.ETYPE_CLICK, label, "首页", "");
    }

    @OnClick(R.id.tv_option_right)
    void tv_option_right() {
        // Saving rechecks membership with the server each time, and the reply also refreshes
        // Config.isVip for the pager's lock rule.
        if (tv_option_right.getText().equals("保存到相册")) {
            //判断用户是否收费
            HttpHelper.getInstance().existMember(new HttpHelper.ResponseCallback<IsVipMemberBean>() {
                @Override
                public void onSuccess(IsVipMemberBean isVipMemberBean) {
                    if (isVipMemberBean != null) {
                        Config.isVip = isVipMemberBean.isMemberStatus();
                        // Example: a non-member with currentSelectPos 2 whose bean is not a trial
                        // image gets the membership dialog. Position 0 or a trial bean saves
                        // directly.
                        ImageBean b = selectPictureAdapter.getData().get(Config.currentSelectPos);
                        //已体验的不需要弹出vip提示
                        if (!Config.isVip && Config.currentSelectPos != 0 && !b.isExperience()) { //currentSelectPos 0代表原图
                            //弹出vip提示弹窗
                            new VipTipsDialog(MainActivity.this, R.style.base_dialog_style).show();
                        } else {
                            //保存要选择的图片到本地 & 扫描系统更新相册
                            saveToGallery(imageBeans.get(Config.currentSelectPos).getStyle(), imageBeans.get
                                    (Config.currentSelectPos)
                                    .getImgUrl(), true);
                            ToastUtils.showShort("保存成功");
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        } else if (tv_option_right.getText().equals("拍照")) {
            // Same permission gate as the album branch, but this one opens the camera.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                    .permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                totalImagePath = BaseUtils.getDiskCachePath(MainActivity.this) + "/images/";
                                PictureSelectUtils.getByCamera(MainActivity.this);
                            }
                        }
                    });
        }
        //统计自定义事件
        saveEvent(Config.ETYPE_CLICK, tv_option_right.getText().toString(), "首页", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One RxPermissions instance is kept so both picker buttons can reuse it. This first
        // request also includes phone state, which the buttons do not ask for again.
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // totalImagePath is set once every requested permission is granted,
                            // here or when the album or camera asks again.
                            totalImagePath = BaseUtils.getDiskCachePath(MainActivity.this) + "/images/";
                        }
                    }
                });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The indicator and pager are joined first, so the page-change listener below can keep the
        // thumbnail list aligned with them.
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        selectPictureAdapter = new SelectPictureAdapter(recyclerView, R.layout.item_select_picture);
        recyclerView.setAdapter(selectPictureAdapter);
        selectPictureAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Tapping a failed style (retryCount above zero) resends its conversion with the
                // stored upload key instead of moving the pager. The count is cleared at once, so
                // a second tap before the reply arrives sends nothing. A tap past the end of
                // imageBeans only updates the selection.
                if (position < imageBeans.size()) {
                    if (imageBeans.get(position).getRetryCount() > 0) {
                        transImg(imageBeans.get(position).getUploadKey(), imageBeans.get(position).getStyle());
                        imageBeans.get(position).setRetryCount(0);
                        selectPictureAdapter.notifyDataSetChanged();
                    } else {
                        indicatorViewPager.setCurrentItem(position, true);
                    }
                }
                // The selection is stored in both branches, so a save right after a retry tap
                // targets the tapped item.
                Config.currentSelectPos = position;
                //刷新选择的图片列表
                selectPictureAdapter.notifyDataSetChanged();
            }
        });

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Swiping the pager scrolls the thumbnails to the same index and records it as the
                // selection. This mirrors the item click above.
                recyclerView.smoothScrollToPosition(currentItem);
                Config.currentSelectPos = currentItem;
                //刷新选择的图片列表
                selectPictureAdapter.notifyDataSetChanged();
            }
        });

        // Builds the first layout from whatever membership flag and cache folder exist at this
        // moment.
        updateMainView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断用户是否收费
        HttpHelper.getInstance().existMember(new HttpHelper.ResponseCallback<IsVipMemberBean>() {
            @Override
            public void onSuccess(IsVipMemberBean isVipMemberBean) {
                if (isVipMemberBean != null) {
                    Config.isVip = isVipMemberBean.isMemberStatus();
                    // On resume the layout is rebuilt only when the server confirms membership and
                    // Config.isPaySuccess is also true. In every other case the current pages stay
                    // as they are.
                    if (Config.isVip && Config.isPaySuccess) {
                        updateMainView();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isDestroyed()) {
            Glide.get(MainActivity.this).clearMemory();
            Glide.get(MainActivity.this).clearDiskCache();
        }
    }

    /**
     * 根据用户是否收费更新不同的布局
     */
    private void updateMainView() {
        if (Config.isVip) { //已经交费用户
            showVipView();
            // The member layout is filled only after totalImagePath has been set by a permission
            // callback. Until then this branch does nothing.
            if (!StringUtils.isEmpty(totalImagePath)) {
                // Members get a list rebuilt from files on disk: original.jpeg first, then one
                // bean for each Config.styles entry whose "<style>.jpeg" exists. Indexes therefore
                // follow the files found, not Config.styles. Example: with files for only the
                // second and fourth styles, the list is original, second, fourth.
                imageBeans.clear();
                //添加原图
                ImageBean originalBean = new ImageBean();
                originalBean.setImgUrl(totalImagePath + "original" + ".jpeg");
                originalBean.setStyle("original");
                originalBean.setTransCompleted(true);
                imageBeans.add(originalBean);
                //刷新viewpager
                setViewpagerData();
                //处理已经转化过的图片
                for (int i = 0; i < Config.styles.size(); i++) {
                    String path = totalImagePath + Config.styles.get(i) + ".jpeg";
                    ImageBean styleBean = new ImageBean();
                    styleBean.setStyle(Config.styles.get(i));
                    styleBean.setTransCompleted(true);
                    if (FileUtils.isFileExists(path)) {
                        styleBean.setImgUrl(path);
                        imageBeans.add(styleBean);
                    }
                }
                if (imageBeans.size() == 1) { //只有原图，没有已转化的图片
                    // A member with no converted files is sent into the trial flow, which fills
                    // the list from the server instead.
                    doExperience();
                } else {
                    selectPictureAdapter.setData(imageBeans);
                    selectPictureAdapter.notifyDataSetChanged();
                    setViewpagerData();
                }
            }
        } else { //未交费用户 只展示拍照的图片
            // Non-members see only the single rounded photo from Config.originalImg, with 25 dp
            // corners. Nothing is loaded when it is null.
            if (Config.originalImg != null) {
                Glide.with(this).load(Config.originalImg.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(25))))
                        .into(iv_photo);
            }
        }
    }

    private void doExperience() {
        //开始体验功能
        HttpHelper.getInstance().userOriginal(new HttpHelper.ResponseCallback<UserOriginalBean>() {
            @Override
            public void onSuccess(UserOriginalBean userOriginalBean) {
                // Only code 200 changes the screen. Other codes and failures leave it as it was.
                if (userOriginalBean.getCode() == 200) {
                    showVipView();
                    imageBeans.clear();
                    // Two lists are built for each server item. imageBeans gets placeholders that
                    // all show the first item's image and are marked not completed; i collects the
                    // real images to swap in later. Every bean is flagged as a trial image, so
                    // pages show unblurred and saving skips the membership dialog. An empty data
                    // list leaves both lists empty and the pager with no pages.
                    final List<ImageBean> i = new ArrayList<>();
                    for (int j = 0; j < userOriginalBean.getData().size(); j++) {
                        String imgUrl = userOriginalBean.getData().get(j).getImgUrl();
                        //先使用第一张图片的imgUrl，体验时间结束后使用已经体验的图片的imgUrl
                        ImageBean i1 = new ImageBean();
                        i1.setStyle(userOriginalBean.getData().get(j).getStyle());
                        i1.setImgUrl(userOriginalBean.getData().get(0).getImgUrl());
                        i1.setTransCompleted(false);
                        i1.setExperience(true);
                        imageBeans.add(i1);

                        ImageBean i2 = new ImageBean();
                        i2.setStyle(userOriginalBean.getData().get(j).getStyle());
                        i2.setImgUrl(imgUrl);
                        i2.setTransCompleted(true);
                        i2.setExperience(true);
                        i.add(i2);

                        // Each real image is also written to the cache folder without a gallery
                        // scan, so a later updateMainView finds it as a converted style.
                        saveToGallery(userOriginalBean.getData().get(j).getStyle(), userOriginalBean.getData().get(j)
                                .getImgUrl(), false);
                    }
                    selectPictureAdapter.setData(imageBeans);
                    selectPictureAdapter.notifyDataSetChanged();
                    //刷新viewpager
                    setViewpagerData();
                    //体验时间结束后展示已经体验的图片
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imageBeans.clear();
                            imageBeans.addAll(i);
                            selectPictureAdapter.setData(imageBeans);
                            selectPictureAdapter.notifyDataSetChanged();
                            setViewpagerData();
                        }
                    }, Config.sleepTime * 1000);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void showVipView() { //去掉体验布局，展示图片浏览布局
        ll_bottom.setBackgroundResource(R.drawable.bg_main_experience_scroll);
        ll_experience.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ll_select_picture.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
        iv_photo.setVisibility(View.GONE);
        iv_option_left.setImageResource(R.drawable.ic_ori_take_photo);
        // These labels are the exact strings that tv_option_left and tv_option_right test, so any
        // change must be made in both places.
        tv_option_left.setText("重拍");
        iv_option_right.setImageResource(R.drawable.ic_ori_album);
        tv_option_right.setText("保存到相册");
    }

    /**
     * Because getItemPosition returns POSITION_NONE, this re-creates every page from the current
     * imageBeans.
     */
    private void setViewpagerData() {
        //viewPager数据刷新
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel with one of the picker's own request codes stops here. Any other result still
        // goes through PictureSelectUtils.
        if (resultCode == RESULT_CANCELED) { //取消了拍照/相册选取/裁剪
            if (requestCode == 17
                    || requestCode == 18
                    || requestCode == 19) {
                return;
            }
        }
        // PictureSelectUtils handles each picker step using the crop settings from Config and
        // returns a path. Only a non-empty path with request code 19 is treated as the final
        // cropped image and uploaded.
        String picturePath = PictureSelectUtils
                .onActivityResult(this, requestCode, resultCode, data, Config.mCropEnabled, Config.mCropWidth,
                        Config.mCropHeight, Config.mRatioWidth, Config.mRatioHeight);
        Log.i("MainActivity", "--picturePath：" + picturePath + "   requestCode：" + requestCode);
        if (!StringUtils.isEmpty(picturePath) && requestCode == 19) { //拿到裁剪图片
            //统计自定义事件
            saveEvent(Config.ETYPE_CLICK, "上传照片", "首页", "");
            // A timestamped name gives each upload its own file. The listener answers false if
            // asked to replace an existing file, and the upload starts only when copy reports
            // success.
            String uploadPath = totalImagePath + "original_" + System.currentTimeMillis() + ".jpeg";
            if (FileUtils.copy(picturePath, uploadPath, new FileUtils.OnReplaceListener() {
                @Override
                public boolean onReplace(File srcFile, File destFile) {
                    return false;
                }
            })) {
                MProgressDialog.showProgress(this, "图片正在上传中。。。");
                uploadImg(uploadPath);
            }
        } else {
            //统计自定义事件
            saveEvent(Config.ETYPE_CLICK, "修剪照片", "首页", "");
        }
    }

    private void uploadImg(String localPath) {
        //压缩图片并转成Base64再上传
        Bitmap bitmap = ImageUtils.getBitmap(localPath);
        // The bitmap is re-encoded at falling quality until it fits within 500 * 1024 = 512000
        // bytes. It is then Base64-encoded with DEFAULT flags, which wrap lines, to form the
        // request body.
        byte[] bytes = ImageUtils.compressByQuality(bitmap, 500 * 1024);
        String encodedImg = Base64.encodeToString(bytes, Base64.DEFAULT);
        HttpHelper.getInstance().userUpload(encodedImg, new HttpHelper.ResponseCallback<UserUploadBean>() {
            @Override
            public void onSuccess(UserUploadBean userUploadBean) {
                MProgressDialog.dismissProgress();
                // The toast is offset four fifths of the screen height from the top; on a 2000 px
                // tall screen it sits 1600 px down. It is shown whatever code the server returns.
                ToastUtils.setGravity(Gravity.TOP, 0, ScreenUtils.getScreenHeight() * 4 / 5);
                ToastUtils.showLong("若效果不够请用色彩鲜明的照片重试");
                if (userUploadBean.getCode() == Config.CODE_SUCCESSS) {
                    // On success the buttons switch to the result pair, the same labels that
                    // showVipView sets, so the click handlers see the result state.
                    iv_option_left.setImageResource(R.drawable.ic_ori_take_photo);
                    tv_option_left.setText("重拍");
                    iv_option_right.setImageResource(R.drawable.ic_ori_album);
                    tv_option_right.setText("保存到相册");
                    // Defaults are loaded when no style list exists, because the loop below needs
                    // one entry per style.
                    if (Config.styles == null) {
                        Config.saveDefaultStyles();
                    }
                    //先添加原图
                    ImageBean bean = new ImageBean();
                    bean.setImgUrl(localPath);
                    bean.setStyle("original");
                    bean.setTransCompleted(true);
                    imageBeans.clear();
                    imageBeans.add(bean);
                    //保存原图到本地
                    String imagePath = totalImagePath + "original" + ".jpeg";
                    FileUtils.copy(localPath, imagePath, new FileUtils.OnReplaceListener() {
                        @Override
                        public boolean onReplace(File srcFile, File destFile) {
                            return true;
                        }
                    });
                    // Each style gets a placeholder that shows the local photo until its
                    // conversion returns. The placeholder carries the upload key so transImg can
                    // match it and a retry can resend it. All conversions are sent at once, and
                    // their replies may arrive in any order.
                    for (int i = 0; i < Config.styles.size(); i++) {
                        ImageBean styleBean = new ImageBean();
                        styleBean.setTransCompleted(false);
                        styleBean.setStyle(Config.styles.get(i));
                        styleBean.setImgUrl(localPath);
                        styleBean.setUploadKey(userUploadBean.getData().getKey());
                        imageBeans.add(styleBean);
                        transImg(userUploadBean.getData().getKey(), Config.styles.get(i));
                    }
                    selectPictureAdapter.setData(imageBeans);
                    selectPictureAdapter.notifyDataSetChanged();
                    //刷新viewpager
                    setViewpagerData();
                } else {
                    ToastUtils.showShort("图片上传失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                MProgressDialog.dismissProgress();
                ToastUtils.showShort("图片上传失败");
            }
        });
    }

    private void transImg(String key, String style) {
        HttpHelper.getInstance().userTrans(key, style, new HttpHelper.ResponseCallback<UserTransBean>() {
            @Override
            public void onSuccess(UserTransBean userTransBean) {
                // Any reply closes the progress dialog shown by the refresh button, even a reply
                // for another style.
                MProgressDialog.dismissProgress();
                //数据转换完成
                if (userTransBean != null && userTransBean.getCode() == Config.CODE_SUCCESSS
                        && userTransBean.getData() != null && userTransBean.getData().size() == 1) {

                    UserTransBean.DataBean dataBean = userTransBean.getData().get(0);
                    ImageBean matchedBean = null;
                    // matchedBean is this upload's bean with this style, or null when the list holds
                    // none (a newer upload replaced it). The bean keeps the key for a later retry.
                    for (int i = 0; i < imageBeans.size(); i++) {
                        if (imageBeans.get(i).getStyle().equals(style) && key.equals(imageBeans.get(i).getUploadKey())) {
                            matchedBean = imageBeans.get(i);
                            imageBeans.get(i).setTransCompleted(true);
                            imageBeans.get(i).setImgUrl(dataBean.getContent());
                            imageBeans.get(i).setUploadKey(key);
                            break;
                        }
                    }
                    // State 1 means converted. Any other state marks the bean for retry, which
                    // makes the pager show its refresh overlay and makes a thumbnail tap resend
                    // the conversion.
                    if (dataBean.getState() == 1) { //转换成功 去除重试次数
                        //保存图片到本地 & 扫描系统更新相册
                        if (matchedBean != null) {
                            matchedBean.setRetryCount(0);
                        }
                        // Saving with scan writes "<style>.jpeg" to the cache folder and also adds
                        // the image to the system gallery.
                        saveToGallery(style, dataBean.getContent(), true);
                    } else {//给用户提示图片转化失败，请用户刷一下界面重试
                        if (matchedBean != null) {
                            matchedBean.setTransCompleted(false);
                            matchedBean.setRetryCount(1);
                        }
                        ToastUtils.showShort("图片转换失败，请重试！");
                    }
                    selectPictureAdapter.setData(imageBeans);
                    selectPictureAdapter.notifyDataSetChanged();
                    //刷新viewpager
                    setViewpagerData();
                }
            }

            @Override
            public void onFailed(String msg) {
                MProgressDialog.dismissProgress();
                //图片转化失败，标记为可重试
                for (int i = 0; i < imageBeans.size(); i++) {
                    if (imageBeans.get(i).getStyle().equals(style) && key.equals(imageBeans.get(i).getUploadKey())) {
                        imageBeans.get(i).setTransCompleted(true);
                        imageBeans.get(i).setRetryCount(1);
                        break;
                    }
                }
                selectPictureAdapter.setData(imageBeans);
                selectPictureAdapter.notifyDataSetChanged();
                //刷新viewpager
                setViewpagerData();
            }
        });
    }

    /**
     * Blurs a locked preview off the main thread, shows the result, and then reveals the unlock
     * label one second later.
     */
    private class BlurImageTask extends AsyncTask<Bitmap, Integer, Bitmap> {

        private TextView tv_unlock;
        private ImageView iv_viewpager_blur;

        public BlurImageTask(TextView tv_unlock, ImageView iv_viewpager_blur) {
            this.tv_unlock = tv_unlock;
            this.iv_viewpager_blur = iv_viewpager_blur;
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            Bitmap bitmap = params[0];
            Bitmap blurBitmap = null;
            if (bitmap != null) {
                // Radius 15 sets the blur strength. A null input, such as a file that could not be
                // decoded, yields null.
                blurBitmap = FastBlurUtil.doBlur(bitmap, 15, false);
            }
            return blurBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap blurBitmap) {
            super.onPostExecute(blurBitmap);
            // With a null result the blurred view keeps its previous state and the unlock label
            // stays hidden.
            if (tv_unlock != null && iv_viewpager_blur != null && blurBitmap != null) {
                iv_viewpager_blur.setVisibility(View.VISIBLE);
                iv_viewpager_blur.setImageBitmap(blurBitmap);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_unlock.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        }
    }

    //添加viewpager中的imageView
    private IndicatorViewPager.IndicatorPagerAdapter
            adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        // Indicator tabs inflate tab_guide and carry no per-position data.
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(
                        R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_viewpager, null);
            }
            final ImageView iv_viewpager = convertView.findViewById(R.id.iv_viewpager);
            TextView tv_name = convertView.findViewById(R.id.tv_name);
            FrameLayout fl_refresh_layout = convertView.findViewById(R.id.fl_refresh_layout);
            LinearLayout ll_refresh = convertView.findViewById(R.id.ll_refresh);
            final TextView tv_unlock = convertView.findViewById(R.id.tv_unlock);
            final ImageView iv_viewpager_blur = convertView.findViewById(R.id.iv_viewpager_blur);
            FrameLayout fl_content = convertView.findViewById(R.id.fl_content);
            // Each page's content area is made square, with its height equal to the screen width;
            // a 1080 px wide screen gives 1080 x 1080.
            int screenWidth = ScreenUtils.getScreenWidth();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, screenWidth);
            fl_content.setLayoutParams(layoutParams);
            Log.i("chu", "getViewForPage position=" + position);
            // A bean marked for retry shows the refresh overlay instead of an image. Tapping the
            // overlay shows progress and resends the conversion, and the reply then sets
            // retryCount.
            if (imageBeans.get(position).getRetryCount() > 0) {
                fl_refresh_layout.setVisibility(View.VISIBLE);
                ll_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MProgressDialog.showProgress(MainActivity.this);
                        transImg(imageBeans.get(position).getUploadKey(), imageBeans.get(position).getStyle());
                    }
                });
            } else {
                fl_refresh_layout.setVisibility(View.GONE);
                String imgUrl = imageBeans.get(position).getImgUrl();
                // Server results are loaded by URL as a bitmap. The lock decision waits until the
                // bitmap arrives because the blur needs it.
                if (imgUrl.startsWith("http")) {
                    Glide.with(MainActivity.this).asBitmap().load(imgUrl).apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(SizeUtils.dp2px(25)))).into(new
                            SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable
                                        Transition<? super Bitmap> transition) {
                                    iv_viewpager.setImageBitmap(resource);
                                    // Lock rule: a page shows plainly in unlock mode 1, for
                                    // members, for the original and for trial images. Any other
                                    // page is blurred behind an unlock label that opens the
                                    // membership dialog.
                                    if (Config.unlockMode == 1 || Config.isVip || imageBeans.get(position).getStyle
                                            ().equals("original") || imageBeans.get(position).isExperience()) {
                                        //展示
                                        tv_unlock.setVisibility(View.GONE);
                                        iv_viewpager.setVisibility(View.VISIBLE);
                                        iv_viewpager_blur.setVisibility(View.GONE);
                                    } else {
                                        new BlurImageTask(tv_unlock, iv_viewpager_blur).execute(resource);
                                        iv_viewpager.setVisibility(View.GONE);
                                        tv_unlock.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //弹出vip提示弹窗
                                                new VipTipsDialog(MainActivity.this, R.style.base_dialog_style)
                                                        .show();
                                            }
                                        });
                                    }
                                }
                            });
                } else { //展示本地图片
                    // Local files skip Glide's memory and disk caches because the same paths, such
                    // as "<style>.jpeg" and original.jpeg, are overwritten with new images. A
                    // cached copy would show the old picture.
                    Glide.with(MainActivity.this).load(imgUrl).apply(RequestOptions.bitmapTransform(new
                            RoundedCorners(SizeUtils.dp2px(25))).skipMemoryCache(true).diskCacheStrategy
                            (DiskCacheStrategy.NONE)).into(iv_viewpager);
                    if (Config.unlockMode == 1 || Config.isVip || imageBeans.get(position).getStyle().equals(
                            "original") || imageBeans.get(position).isExperience()) { //展示
                        tv_unlock.setVisibility(View.GONE);
                        iv_viewpager.setVisibility(View.VISIBLE);
                        iv_viewpager_blur.setVisibility(View.GONE);
                    } else {
                        // The file is decoded here on the calling thread to feed the blur task; an
                        // undecodable file passes null.
                        new BlurImageTask(tv_unlock, iv_viewpager_blur).execute(BitmapFactory.decodeFile(imgUrl));
                        iv_viewpager.setVisibility(View.GONE);
                        tv_unlock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹出vip提示弹窗
                                new VipTipsDialog(MainActivity.this, R.style.base_dialog_style).show();
                            }
                        });
                    }
                }
                tv_name.setText(imageBeans.get(position).getStyleText());
            }

            return convertView;
        }

        @Override
        public int getCount() {
            // The page count follows imageBeans, so every change to that list must be followed by
            // a refresh of this adapter.
            return imageBeans.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged drop and re-create
            // all pages, so each page reflects the current list.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    };

    /**
     * Called by the retake button in unlock mode 1, and only a code 200 reply acts. Members get
     * the picker pair of buttons; everyone else gets the membership dialog.
     */
    private void getMyInfo() {
        HttpHelper.getInstance().myInfo(new HttpHelper.ResponseCallback<MyInfoBean>() {
            @Override
            public void onSuccess(MyInfoBean userInfoBean) {
                if (userInfoBean.getCode() == 200) {
                    Config.isVip = userInfoBean.isMemberStatus();
                    if (!Config.isVip) {
                        //非vip弹出vip提示弹窗
                        new VipTipsDialog(MainActivity.this, R.style.base_dialog_style).show();
                    } else {
                        tv_option_left.setText("相册");
                        iv_option_left.setImageResource(R.drawable.ic_take_album);
                        tv_option_right.setText("拍照");
                        iv_option_right.setImageResource(R.drawable.ic_take_photo);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //保存到本地 & 刷新系统本地相册
    private void saveToGallery(String style, String contentUrl, final boolean scan) {
        // The path is keyed by style alone, so each new result for a style overwrites the previous
        // file of that style.
        final String imagePath = totalImagePath + style + ".jpeg";
        // The download bypasses Glide's memory and disk caches, so the content is fetched fresh
        // each time.
        Glide.with(this).asBitmap().load(contentUrl)
                .apply(RequestOptions
                        .skipMemoryCacheOf(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap>
                            transition) {
                        // The JPEG is written first. With scan set, the image is also inserted
                        // into MediaStore titled with the style name, and a scan broadcast is sent
                        // for the file.
                        ImageUtils.save(resource, imagePath, Bitmap.CompressFormat.JPEG);
                        if (scan) {
                            File file = new File(imagePath);
                            MediaStore.Images.Media.insertImage(getContentResolver(), resource, style, null);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        }
                    }
                });
    }
}
