/*
 * Shows a guide image for one of four tabs. The LinearLayouts ll1 to ll4 act as the tabs: tapping
 * one restyles it as selected through ChangeColor and requests that tab's image. The reply comes
 * back through onSuccess, which loads the first record's image into iv_livingarbage. The screen
 * starts with tab 1 selected and its image requested. No selected index is stored anywhere; the
 * current selection exists only as the tabs' backgrounds and text colours.
 */
package com.seltatec.barter.Fragments.ClassGuides;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seltatec.barter.Beans.GetGuideImageBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.base.BaseFragment;

public class LivingGarbageFragment extends BaseFragment implements RetrofitListener, View.OnClickListener {


    /**
     * Tab containers. Each one is paired by number with a text and centertext view below, and
     * onClick tells them apart by view id.
     */
    private LinearLayout ll1, ll2, ll3, ll4;
    private TextView ll1_text, ll1_centertext;
    private TextView ll2_text, ll2_centertext;
    private TextView ll3_text, ll3_centertext;
    private TextView ll4_text, ll4_centertext;
    /**
     * Holds the last reply handled; it is read only within onSuccess.
     */
    private GetGuideImageBean getGuideImageBean;
    private ImageView iv_livingarbage;

    @Override
    protected void initFgBaseView(View view) {
        ll1_text = view.findViewById(R.id.ll1_text);
        ll1_centertext = view.findViewById(R.id.ll1_centertext);
        ll2_text = view.findViewById(R.id.ll2_text);
        ll2_centertext = view.findViewById(R.id.ll2_centertext);
        ll3_text = view.findViewById(R.id.ll3_text);
        ll3_centertext = view.findViewById(R.id.ll3_centertext);
        ll4_text = view.findViewById(R.id.ll4_text);
        ll4_centertext = view.findViewById(R.id.ll4_centertext);
        iv_livingarbage = view.findViewById(R.id.iv_livingarbage);

        ll1 = view.findViewById(R.id.ll1);
        ll1.setOnClickListener(this);
        ll2 = view.findViewById(R.id.ll2);
        ll2.setOnClickListener(this);
        ll3 = view.findViewById(R.id.ll3);
        ll3.setOnClickListener(this);
        ll4 = view.findViewById(R.id.ll4);
        ll4.setOnClickListener(this);
        // Applies the start-up state of tab 1, with the same request onClick uses for ll1.
        // ChangeColor has to run after every ll and text field above is found, because it styles
        // all of them.
        loadingPic("https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=6");
        ChangeColor(1);
    }

    /**
     * Every tab shares this fragment as listener, so all replies go to one onSuccess and one
     * onError. When taps come quickly, the image left on screen follows the reply that was handled
     * last.
     */
    private void loadingPic(String url) {
        NetWorkUtil.GetShanghuGuideImage(getActivity(), url, this);
    }

    /**
     * Resets all four tabs to the whitecircle10dp background with text_color text, then gives tab
     * i the shape_primary background and white text. For example, with i = 3, ll1, ll2 and ll4 end
     * up plain and ll3 ends up highlighted. Any i outside 1 to 4 leaves all four tabs plain.
     */
    private void ChangeColor(int i) {

        ll1.setBackgroundResource(R.drawable.whitecircle10dp);
        ll2.setBackgroundResource(R.drawable.whitecircle10dp);
        ll3.setBackgroundResource(R.drawable.whitecircle10dp);
        ll4.setBackgroundResource(R.drawable.whitecircle10dp);
        ll1_text.setTextColor(getResources().getColor(R.color.text_color));
        ll1_centertext.setTextColor(getResources().getColor(R.color.text_color));
        ll2_text.setTextColor(getResources().getColor(R.color.text_color));
        ll2_centertext.setTextColor(getResources().getColor(R.color.text_color));
        ll3_text.setTextColor(getResources().getColor(R.color.text_color));
        ll3_centertext.setTextColor(getResources().getColor(R.color.text_color));
        ll4_text.setTextColor(getResources().getColor(R.color.text_color));
        ll4_centertext.setTextColor(getResources().getColor(R.color.text_color));
        if (i == 1) {
            ll1.setBackgroundResource(R.drawable.shape_primary);
            ll1_text.setTextColor(getResources().getColor(R.color.white));
            ll1_centertext.setTextColor(getResources().getColor(R.color.white));
        } else if (i == 2) {
            ll2_text.setTextColor(getResources().getColor(R.color.white));
            ll2.setBackgroundResource(R.drawable.shape_primary);
            ll2_centertext.setTextColor(getResources().getColor(R.color.white));
        } else if (i == 3) {
            ll3_text.setTextColor(getResources().getColor(R.color.white));
            ll3.setBackgroundResource(R.drawable.shape_primary);
            ll3_centertext.setTextColor(getResources().getColor(R.color.white));
        } else if (i == 4) {
            ll4_text.setTextColor(getResources().getColor(R.color.white));
            ll4.setBackgroundResource(R.drawable.shape_primary);
            ll4_centertext.setTextColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_livingarbage;
    }

    @Override
    public void onSuccess(Object classBean) {

        if (classBean instanceof GetGuideImageBean) {
            getGuideImageBean = (GetGuideImageBean) classBean;
            // Only code 200 with a non-empty record list replaces the image. In any other case the
            // image from an earlier tab stays in place.
            if (getGuideImageBean.getCode() == 200
                    && !getGuideImageBean.getResult().getRecords().isEmpty()) {
                //显示第一张图
                Glide.with(getActivity())
                        .load(getGuideImageBean.getResult().getRecords().get(0).getImgUrl())
                        .into(iv_livingarbage);
            }
        }


    }

    @Override
    public void onError(String msg) {
        // Network errors appear as a short toast; the tab styling already applied is kept.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onClick(View view) {

        // Each case sets the four backgrounds, requests its tab's imgType and calls ChangeColor
        // with the tab number. ChangeColor resets and restyles all four tabs again, so the final
        // look comes from it. For example, tapping ll2 requests imgType=2 and calls
        // ChangeColor(2), which leaves only ll2 highlighted.
        switch (view.getId()) {

            case R.id.ll1:
                ll1.setBackgroundResource(R.drawable.shape_primary);
                ll2.setBackgroundResource(R.drawable.whitecircle10dp);
                ll3.setBackgroundResource(R.drawable.whitecircle10dp);
                ll4.setBackgroundResource(R.drawable.whitecircle10dp);
                loadingPic("https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=6");
                ChangeColor(1);
                break;
            case R.id.ll2:
                ll1.setBackgroundResource(R.drawable.whitecircle10dp);
                ll2.setBackgroundResource(R.drawable.shape_primary);
                ll3.setBackgroundResource(R.drawable.whitecircle10dp);
                ll4.setBackgroundResource(R.drawable.whitecircle10dp);
                loadingPic("https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=2");
                ChangeColor(2);
                break;
            case R.id.ll3:
                ll1.setBackgroundResource(R.drawable.whitecircle10dp);
                ll2.setBackgroundResource(R.drawable.whitecircle10dp);
                ll3.setBackgroundResource(R.drawable.shape_primary);
                ll4.setBackgroundResource(R.drawable.whitecircle10dp);
                loadingPic("https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=7");
                ChangeColor(3);
                break;
            case R.id.ll4:
                ll1.setBackgroundResource(R.drawable.whitecircle10dp);
                ll2.setBackgroundResource(R.drawable.whitecircle10dp);
                ll3.setBackgroundResource(R.drawable.whitecircle10dp);
                ll4.setBackgroundResource(R.drawable.shape_primary);
                loadingPic("https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=8");
                ChangeColor(4);
                break;

        }


    }
}
