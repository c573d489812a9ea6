/*
 * Binds academic category rows: each row gets a follow icon chosen from the item's follow value, a
 * follower-count line, a cover picture loaded through Glide with a CornerTransform, and the
 * category name. The host sets the flag string through either setter, and convert reads it on
 * every bind. Taps on the follow icon go to the adapter's item-child click listener, not to the
 * row click listener.
 */
package com.pellania.medicine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.AcademicBean;
import com.pellania.medicine.view.CornerTransform;

import java.util.List;

public class AcademicAdapter extends BaseQuickAdapter<AcademicBean.ListBean, BaseViewHolder> {
    /**
     * Mode string that both setters write, so whichever setter ran last wins; null or empty takes
     * the outer else branch of convert.
     */
    private String flag;

    public AcademicAdapter(List<AcademicBean.ListBean> xxx) {

        super(R.layout.list_item_academic, xxx);

    }

    public void setNumber(String i) {
        flag = i;
    }
    public void setIsFollow(String i) {
        flag = i;
    }
    @Override
    protected void convert(BaseViewHolder helper, AcademicBean.ListBean item) {
        ImageView imageView= helper.getView(R.id.image);
        if (flag != null && !flag.equals("")){
            // Every flag binds the whole row below, since a rebound row may hold another item's
            // picture, name and icon.
            if(flag.equals("2")){
                // A follow value of 1 shows the collected icon; any other value, including 0,
                // shows the uncollected one.
                if (item.getFollow() == 1) {
                    imageView.setImageResource(R.mipmap.ic_collect);
                } else {
                    imageView.setImageResource(R.mipmap.ic_no_collect);
                }
                helper.setText(R.id.followNumber, item.getFollowNumber() + "人关注");
            }else if(flag.equals("3")){
                if (item.getFollow() == 1) {
                    imageView.setImageResource(R.mipmap.ic_collect);
                } else {
                    imageView.setImageResource(R.mipmap.ic_no_collect);
                }
                helper.setText(R.id.followNumber, item.getFollowNumber() + "人关注");
            } else {
                if (item.getFollow() == 1) {
                    imageView.setImageResource(R.mipmap.ic_collect);
                } else {
                    imageView.setImageResource(R.mipmap.ic_no_collect);
                }
                helper.setText(R.id.followNumber, item.getFollowNumber() + "人关注");
            }
        } else {
            if (item.getFollow() == 1) {
                imageView.setImageResource(R.mipmap.ic_collect);
            } else {
                imageView.setImageResource(R.mipmap.ic_no_collect);
            }
            helper.setText(R.id.followNumber, item.getFollowNumber() + "人关注");
        }


        ImageView jpg = (ImageView) helper.getView(R.id.imageView);

        // Radius 30 and the four corner flags are handed to CornerTransform, and that class
        // decides how they shape the picture.
        CornerTransform transformation = new CornerTransform(mContext,
                30);
        transformation.setExceptCorner(false,false,true,
                true);
        // Prefixing an empty string makes the picture value a String before Glide loads it.
        Glide.with(mContext)
                .load(""+item.getPicture())
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(jpg);
        helper.setText(R.id.name, item.getArticleCategoryName());
        // Registering the icon sends its taps, with the row position, to the item-child click
        // listener.
        helper.addOnClickListener(R.id.image);
    }
}
