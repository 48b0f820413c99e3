/*
 * Registers the generated entity descriptors, the __INSTANCE of each *_ class, on a new ObjectBox
 * store builder. Callers finish the builder themselves before the store opens.
 */
package com.sy277.app;

import io.objectbox.BoxStoreBuilder;

import com.sy277.app.db.table.message.MessageVo;
import com.sy277.app.db.table.message.MessageVo_;
import com.sy277.app.db.table.search.SearchGameVo;
import com.sy277.app.db.table.search.SearchGameVo_;
import com.sy277.app.download.DownBeanVo;
import com.sy277.app.download.DownBeanVo_;
import com.sy277.v24.NoSplitApkModel;
import com.sy277.v24.NoSplitApkModel_;
import com.sy277.v24.ApkInfoModel;
import com.sy277.v24.ApkInfoModel_;
import com.sy277.v25.data.AccountInfo;
import com.sy277.v25.data.AccountInfo_;

/**
 * The app's ObjectBox model: its six entities, described by their *_ classes.
 * MyObjectBox.builder().androidContext(app).build() opens the store.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // Each call makes a new builder, so settings made on one builder never reach another.
        BoxStoreBuilder builder = new BoxStoreBuilder();
        builder.entity(MessageVo_.__INSTANCE);
        builder.entity(SearchGameVo_.__INSTANCE);
        builder.entity(DownBeanVo_.__INSTANCE);
        builder.entity(NoSplitApkModel_.__INSTANCE);
        builder.entity(ApkInfoModel_.__INSTANCE);
        builder.entity(AccountInfo_.__INSTANCE);
        return builder;
    }
}
