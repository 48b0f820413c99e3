/*
 * Looks up Android resource ids at run time from a resource type and a resource name, returning 0
 * when nothing matches. getIdByName reads the app's generated R class by reflection, while
 * getResourceId asks Resources.getIdentifier instead.
 */
package com.sy277.app.core.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public  class  MResource {

    /**
     * 根据资源名字，加载资源的id
     * context 上下文
     * className 资源类名
     * fileName 资源名字
     *
     */
    public static int  getIdByName(Context context,String className,String fileName){
        String packageName = context.getPackageName();
        Class r = null;
        int id = 0;
        try {
            //资源id在R文件中
            r = Class.forName(packageName + ".R");
            Class[] classes = r.getClasses();
            Class desireClass = null;

            // Nested R classes have names like com.example.R$string, so the part after $ is
            // compared with className, for example "string".
            for (Class clazz : classes) {
                //不同的资源有不同的类文件，资源字符串：R.string
                if (clazz.getName().split("\\$")[1].equals(className)) {
                    //找到资源字符串id：R.string
                    desireClass = clazz;
                    break;
                }
            }
            if (desireClass != null)
                //找到名字和当前相同的字段，getInt获取R.string.xx中的xx对应的值。
                id = desireClass.getField(fileName).getInt(desireClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays 0 when R is missing, when no nested class matches, or when the field is absent.
        // Those exceptions are printed, not thrown.
        return id;
    }

    /**
     * 根据名字获取资源id
     * @param resName
     * @return
     */
    public static int getResourceId(Context mContext,String defType, String resName) {
        PackageInfo info = null;
        int resourceId = 0;
        try {
            info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // getIdentifier returns 0 when no resource of type defType is named resName.
            resourceId = mContext.getResources().getIdentifier(resName, defType, info.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resourceId;

    }

}
