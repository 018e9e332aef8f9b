/*
 * Shows one guide image picked by the public state field, which has to be set before
 * initFgBaseView runs because that is the only place it is read. initFgBaseView sends the request
 * that matches state and passes this fragment as the listener. onSuccess then loads the first
 * returned record's image into iv_common with Glide.
 */
package com.seltatec.barter.Fragments.ClassGuides;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seltatec.barter.Beans.GetGuideImageBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.base.BaseFragment;

public class GarbageFragment extends BaseFragment implements RetrofitListener {


    public int state;//区分入口，决定加载哪一类指南图片
    private GetGuideImageBean getGuideImageBean;
    ImageView iv_common;

    @Override
    protected void initFgBaseView(View view) {
        iv_common = view.findViewById(R.id.iv_common);
        //按入口请求对应的指南图片
        if (state == 2) {

            // Each branch differs only in its imgType query value. A state of 0, 1 or above 6
            // sends no request, so iv_common keeps whatever the layout gives it.
            NetWorkUtil.GetShanghuGuideImage(getActivity(), "https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=3", this);

        } else if (state == 3) {

            NetWorkUtil.GetShanghuGuideImage(getActivity(), "https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=5", this);

        } else if (state == 4) {

            NetWorkUtil.GetShanghuGuideImage(getActivity(), "https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=4", this);

        } else if (state == 5) {

            NetWorkUtil.GetShanghuGuideImage(getActivity(), "https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=9", this);

        } else if (state == 6) {

            NetWorkUtil.GetShanghuGuideImage(getActivity(), "https://api.recycle-guide.example/api/ppx/rotation/rotationInfo/list?imgType=10", this);

        }
    }

    @Override
    public int getFgLayoutId() {
        // Reuses the fragment_industrial layout, which must contain an ImageView with id
        // iv_common.
        return R.layout.fragment_industrial;
    }

    @Override
    public void onSuccess(Object classBean) {
        if (classBean instanceof GetGuideImageBean) {
            getGuideImageBean = (GetGuideImageBean) classBean;
            // The image changes only on code 200 with at least one record, and records after the
            // first are ignored. Any other reply is dropped without a message.
            if (getGuideImageBean.getCode() == 200 && !getGuideImageBean.getResult().getRecords().isEmpty()) {
                Glide.with(getActivity())
                        .load(getGuideImageBean.getResult().getRecords().get(0).getImgUrl())
                        .into(iv_common);

            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Nothing to close, since this fragment holds no refresh layout.
     */
    @Override
    public void closeRefresh() {

    }
}
