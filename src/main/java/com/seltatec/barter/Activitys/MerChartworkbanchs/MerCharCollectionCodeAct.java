/*
 * Downloads the merchant's collection QR image into a local download directory and shows it.
 * Storage permission is requested when the screen opens and on each refresh. Granting it in
 * onRequestPermissionsResult starts downloadImage, which saves the file under a timestamp name and
 * loads it into iv_ewm with Glide. Destroying the screen cancels OkGo requests tagged with this
 * activity and deletes the download directory. If that deletion throws, it asks for permission
 * again under request code 1000.
 */
package com.seltatec.barter.Activitys.MerChartworkbanchs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.FileUtils;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.base.BaseActivity;

import java.io.File;

/*
* 收款二维码界面
* */
public class MerCharCollectionCodeAct extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mercharcollectioncode;
    }
    private LinearLayout back;
    private TextView refresh;
    private ImageView iv_ewm;
    private Intent intent;
    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        refresh=findViewById(R.id.refresh);
        refresh.setOnClickListener(this);
        iv_ewm=findViewById(R.id.iv_ewm);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        // Runtime permission prompts exist only from API 23, so the request, and the download that
        // follows it, is made only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//=== 安卓版本在6.0以上
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},2000);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //=== 权限申请回调处理
        if (requestCode == 2000 && grantResults.length > 0) {
            // 允许
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A timestamp file name gives each refresh its own file instead of reusing the
                // previous image path.
                downloadImage("https://api.example/qr/code/generate/v4", FileUtils.initDownloadDir(),System.currentTimeMillis()+".png");
            } else {//=== 跳转到权限设置界面
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // ======包名
                intent.setData(Uri.parse("package:"+ "com.seltatec.barter"));
                // Opens this app's system settings page so the denied permission can be granted
                // there.
                startActivityForResult(intent,1000);
            }
        }
        // Code 1000 comes from the request made in onDestroy after deleting the download directory
        // failed. A grant retries that deletion.
        if (requestCode==1000 && grantResults.length > 0){
            // ======再次检查是否开启权限
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               FileUtils.delete(FileUtils.initDownloadDir());
            }
        }
    }
    /**
     * The file is reloaded from dirName and imageName joined by plain concatenation, so dirName
     * must end with a path separator.
     */
    public void downloadImage(String url, String dirName,String imageName) {//图片路径为目录与文件名的字符串拼接
        //1.创建请求的client对象，并且设置缓存的参数信息
        HttpHeaders headers=new HttpHeaders();
        // The stored token is sent as a header, with an empty string when none is saved.
        headers.put("token",SharedPreferencesUtil.getString(MerCharCollectionCodeAct.this,"save_token",""));
        // Re-initialises OkGo's global client on every call with no retries and no caching. The
        // token is added as a common header, so later requests carry it too.
        OkGo.getInstance().init(getApplication()).setRetryCount(0).setCacheMode(CacheMode.NO_CACHE).addCommonHeaders(headers);//===全局Header
        //2.网络请求对象
        GetRequest request = OkGo.get(url);
        //3.加入请求队列，处理请求结果
        request.tag(this)//
                .execute(new FileCallback(dirName,imageName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        Log.e("onStart",request.getUrl());
                    }


                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.e("onSuccess",response.body().length()+"");
                        // Loads from the saved file rather than from the response body, so the
                        // image shown is what was written to disk.
                        Glide.with(MerCharCollectionCodeAct.this).load(new File(dirName+imageName)).into(iv_ewm);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.e("onError",String.valueOf(response.getRawResponse()));
                    }
                });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.refresh:
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){//=== 安卓版本在6.0以上
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},2000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops tagged downloads before their target directory is deleted.
        OkGo.getInstance().cancelTag(this);
        //每次销毁界面的时候都删除下载目录
        try {
            FileUtils.delete(FileUtils.initDownloadDir());
        }catch (Exception e){
            //=== 安卓版本在6.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1000);
            }
        }
    }

}
