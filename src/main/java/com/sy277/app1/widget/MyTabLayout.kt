/*
 * Builds a horizontal row of text labels, one per string, with one label styled as selected.
 * setTabs rebuilds the row from scratch and starts the selection at index. After that, each click
 * styles the clicked label as selected and returns the label held in lastAtv to normal. Style
 * fields are read at build or click time, so a change shows only on later rebuilds or clicks.
 */
package com.sy277.app1.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ScreenUtils

class MyTabLayout: LinearLayout {
    var selectColor=Color.WHITE
    var normalColor=Color.WHITE
    var selectTextSize=17;
    var normalTextSize=14;
    var selectFontBold=true;
    var normalFontBold=false;
    /**
     * Clicks track the selection only here and never update index, which only picks the starting
     * tab in setTabs.
     */
    var lastAtv:AppCompatTextView?=null;
    var index=0;
    var space=40;
    var isSpaceAverage=false;
    var indicatorShow=true;
    var indicatorColor=Color.parseColor("#66ffffff")
    var indicatorHeight=3;
    var selectPaint=Paint();
    lateinit var mContext:Context;
    var datas:Array<String> = arrayOf();

    constructor(context: Context):this(context,null);
    constructor(context: Context,attr: AttributeSet?):this(context,attr,0)
    constructor(context: Context,attr: AttributeSet?,defStyleAttr:Int):super(context, attr, defStyleAttr){
        mContext=context;
        init();
    }

    private fun init(){
        orientation= HORIZONTAL
        gravity=Gravity.CENTER_VERTICAL
        // Placeholder labels fill the row whenever the view is created, until setTabs is called
        // with the real tabs.
        setTabs(arrayOf("TEST1","TEST2","TEST3","TEST4","TEST5","TEST6","TEST7","TEST8"));
    }

    fun setTabs(array:Array<String>){
        // Converts 10 dp of side padding to pixels, e.g. density 3.0 gives 30.
        val pad=(10*ScreenUtils.getScreenDensity()).toInt();
        datas=array;
        // The earlier tabs (at first the placeholders) make way for these.
        removeAllViews();
        for(i in array.indices){
            val t=array[i];
            val atv=AppCompatTextView(mContext);
            atv.text=t;
            atv.setPadding(pad,0,pad,0);
            // If index is past the last string, no label starts selected.
            if(i==index){
                atv.isEnabled=false;
                atv.setTextColor(selectColor);
                atv.paint.isFakeBoldText=selectFontBold;
                // TextView reads this value as sp, so 17 means 17 sp.
                atv.textSize= selectTextSize.toFloat();
                lastAtv=atv;
            }else{
                atv.setTextColor(normalColor);
                atv.paint.isFakeBoldText=normalFontBold;
                atv.textSize= normalTextSize.toFloat();
            }
            atv.setOnClickListener {
                atv.isEnabled=false;
                atv.setTextColor(selectColor);
                atv.paint.isFakeBoldText=selectFontBold;
                atv.textSize= selectTextSize.toFloat();

                lastAtv?.isEnabled=true;
                lastAtv?.setTextColor(normalColor);
                lastAtv?.paint?.isFakeBoldText=normalFontBold;
                lastAtv?.textSize= normalTextSize.toFloat();

                lastAtv=atv;
            }
            addView(atv);
        }
    }

}
