/*
 * Base for list row holders that build a row from a layout resource. onCreateViewHolder inflates
 * the layout, copies the inherited tags onto the view, lets initView read the owning fragment from
 * them, then asks the subclass for its holder. Helpers hide empty text and make views open the
 * image preview through that fragment.
 */
package com.sy277.app.base.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.sy277.app.BaseApp;
import com.sy277.app.R;
import com.sy277.app.base.BaseFragment;

import java.util.ArrayList;

public abstract class AbsItemHolder<T,VH extends AbsHolder> extends VHolder<T,VH>{
    protected Context mContext;
    protected BaseFragment _mFragment;
    public AbsItemHolder(Context context){
        super();
        mContext = context;
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the list attaches the row itself.
        View view = inflater.inflate(getLayoutResId(),parent,false);
        // Tags go on before initView because initView reads the fragment tag; each key becomes the
        // tag id for its value.
        if(tags != null && tags.size()>0) {
            for (Integer key : tags.keySet()) {
                int k = key;
                view.setTag(k, tags.get(k));
            }
        }
        initView(view);
        return createViewHolder(view);
    }

    /**
     * Overrides should call super so _mFragment is set.
     */
    protected void initView(View itemView){
        _mFragment = (BaseFragment) itemView.getTag(R.id.tag_fragment);
    }

    public abstract VH createViewHolder(View itemView);
    public abstract int getLayoutResId();

    public String getS(int strID) {
        return BaseApp.getS(strID);
    }

    public void setText(TextView tv, String text){
        // Null or empty text is cleared and set GONE, so an absent value takes no layout space.
        if(TextUtils.isEmpty(text)){
            tv.setText("");
            tv.setVisibility(View.GONE);
        }else {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }


    public void preview(View view, String path){
        if(!TextUtils.isEmpty(path)&&view!=null){
            // _mFragment is read at click time, so the fragment tag must exist when the view is
            // created.
            view.setOnClickListener(view1 -> {
                ArrayList<Image> images = new ArrayList<>();
                Image image = new Image();
                image.setType(1);
                image.setPath(path);
                image.setHigh_path(path);
                images.add(image);
                PreviewActivity.openActivity(_mFragment.getActivity(), images,true,0);
            });
        }
    }
    public  void  previews(View view, ArrayList<String> imagepath, int  index){
        if(imagepath!=null&&!imagepath.isEmpty()&&view!=null){
            view.setOnClickListener(view1 -> {
                ArrayList<Image> images = new ArrayList<>();
                // One preview entry per path, in list order, so index counts positions in
                // imagepath.
                for(String path:imagepath){
                    Image image = new Image();
                    image.setType(1);
                    image.setPath(path);
                    image.setHigh_path(path);
                    images.add(image);
                }
                PreviewActivity.openActivity(_mFragment.getActivity(), images,true,index);

            });
        }
    }
}
