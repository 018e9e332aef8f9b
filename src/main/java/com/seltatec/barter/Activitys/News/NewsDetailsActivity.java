/*
 * Shows one news item whose id arrives as the "newsId" intent extra. Once the views are bound, it
 * requests the item through NetWorkUtil. onSuccess then fills the title, send time, view count and
 * rich-text body, but only for a successful NewsDetailBean with a non-null result. Errors appear
 * as a toast, the back button calls AppManager's finishActivity, and RichText state is cleared
 * when the activity is destroyed.
 */
package com.seltatec.barter.Activitys.News;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.NewsDetailBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private String newsId;
    private LinearLayout back;
    private TextView tv_content,tv_news_title,tv_time,tv_see;
    private NewsDetailBean newsDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        // An absent key yields an empty id, but the intent must carry an extras bundle.
        newsId =bundle.getString("newsId","");
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_news_title=findViewById(R.id.tv_news_title);
        tv_time=findViewById(R.id.tv_time);
        tv_see=findViewById(R.id.tv_see);
        back =(LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        // Issued only after every view is bound, because the reply in onSuccess writes straight
        // into them.
        NetWorkUtil.GetNewsDetail(this, newsId, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds for this activity, which the body load in onSuccess
        // started.
        RichText.clear(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }

    }

    @Override
    public void onError(String error) {
        Toast.makeText(NewsDetailsActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onSuccess(Object data) {
        // Any other reply type, a failed bean or a null result is ignored, so the views keep their
        // layout defaults.
        if(data instanceof NewsDetailBean){
            newsDetailBean=(NewsDetailBean) data;
            if(newsDetailBean.isSuccess()){
                if (newsDetailBean.getResult()!=null){
                    tv_news_title.setText(newsDetailBean.getResult().getTitile());
                    tv_time.setText(newsDetailBean.getResult().getSendTime());
                    // Appends the suffix to the count, so 12 views shows "12人浏览过".
                    tv_see.setText(newsDetailBean.getResult().getViews()+"人浏览过");
                    // The empty-string prefix forces a String, so null content renders as the text
                    // "null".
                    RichText.from(""+newsDetailBean.getResult().getMsgContent()).into(tv_content);
                }
            }
        }
    }
}
