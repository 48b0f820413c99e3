/*
 * Shows two ranking pages in a ViewPager2 behind two buttons that act as tabs, and fetches the
 * ranking data once into shared LiveData. The isLeft flag holds the tab state. Button clicks, page
 * swipes and returning to the screen each set or read it, then call setTabs to restyle both
 * buttons. onSupportVisible waits on init, so it acts only after initView has bound the view.
 */
package com.sy277.app1.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.config.Constants
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.vm.server.ServerViewModel
import com.sy277.app.databinding.FRankBinding
import com.sy277.app1.model.rank.RankDataVo
import com.sy277.app1.model.rank.RankListVo

class RankFragment: BaseFragment<ServerViewModel>() {
    lateinit var vb: FRankBinding;
    companion object{
        /**
         * Kept in the companion, so every RankFragment instance shares these values. They stay
         * null until the rank request succeeds.
         */
        val news=MutableLiveData<RankListVo.RankData?>(null);
        val benifets=MutableLiveData<RankListVo.RankData?>(null);
    }

    override fun getStateEventKey(): Any {
        return Constants.EVENT_KEY_RANK_LIST_STATE;
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout;
    }

    override fun getLayoutResId(): Int {
        return R.layout.f_rank;
    }
    /**
     * Set to true only at the end of initView, so onSupportVisible never touches vb before it is
     * bound.
     */
    private var init=false;
    override fun initView(state: Bundle?) {
        super.initView(state)
        vb=FRankBinding.bind(rootView);
        showSuccess();
        // The adapter hands back these same two instances instead of building new ones per
        // position.
        val list=mutableListOf<BaseFragment<*>>(ChildRankFragment.newInstance(1),ChildRankFragment.newInstance(2));
        vb.vp.adapter=object:FragmentStateAdapter(childFragmentManager,lifecycle){
            override fun getItemCount(): Int {
                return 2;
            }

            override fun createFragment(position: Int): Fragment {
                return list[position];
            }
        }
        vb.btn1.setOnClickListener {
            isLeft=true;
            setTabs();
            vb.vp.setCurrentItem(0,false);
        }
        vb.btn2.setOnClickListener {
            isLeft=false;
            setTabs();
            vb.vp.setCurrentItem(1,false);
        }
        // Runs the first button's handler so page 0 and its styling are applied before the swipe
        // callback exists.
        vb.btn1.performClick();
        vb.vp.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                isLeft=0==position;
                setTabs();
            }
        });
        init=true;
        // On success both lists are published together. A null response or null data leaves the
        // previous values in place.
        mViewModel.getRankList(1,object:OnBaseCallback<RankDataVo>(){
            override fun onSuccess(data: RankDataVo?) {
                data?.data?.let {
                    news.value=it.ranking_new;
                    benifets.value=it.ranking_benefits;
                }
            }

        })
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if(init){
            // Restores the page from isLeft, this time with the default smooth scroll.
            vb.vp.setCurrentItem(if(isLeft)0 else 1);
            setTabs();
        }
    }

    private var isLeft=true;

    /**
     * The selected button is disabled, so tapping it again does nothing. It gets blue text, a
     * light blue fill and a blue stroke of width 2, while the other button gets grey text, a grey
     * fill and no stroke. Both backgrounds must be QMUIRoundButtonDrawable or the casts throw.
     */
    private fun setTabs(){
        vb.btn1.isEnabled=!isLeft;
        vb.btn1.setTextColor(Color.parseColor(if(isLeft) "#288dff" else "#808080"));
        val bg=vb.btn1.background as QMUIRoundButtonDrawable;
        bg.setBgData(ColorStateList.valueOf(Color.parseColor(if(isLeft) "#EFF6FF" else "#f3f3f3")));
        bg.setStrokeData(if(isLeft)2 else 0,if(isLeft) ColorStateList.valueOf(Color.parseColor("#288dff")) else null);

        vb.btn2.isEnabled=isLeft;
        vb.btn2.setTextColor(Color.parseColor(if(!isLeft) "#288dff" else "#808080"));
        val bg2=vb.btn2.background as QMUIRoundButtonDrawable;
        bg2.setBgData(ColorStateList.valueOf(Color.parseColor(if(isLeft) "#f3f3f3" else "#EFF6FF")));
        bg2.setStrokeData(if(isLeft) 0 else 2,if(!isLeft) ColorStateList.valueOf(Color.parseColor("#288dff")) else null);
    }
}
