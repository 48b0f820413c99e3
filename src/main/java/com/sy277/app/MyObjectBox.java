package com.sy277.app;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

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
 * The app's ObjectBox model: its six entities with the entity and property ids their *_ classes
 * carry. MyObjectBox.builder().androidContext(app).build() opens the store.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(MessageVo_.__INSTANCE);
        builder.entity(SearchGameVo_.__INSTANCE);
        builder.entity(DownBeanVo_.__INSTANCE);
        builder.entity(NoSplitApkModel_.__INSTANCE);
        builder.entity(ApkInfoModel_.__INSTANCE);
        builder.entity(AccountInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(6, 701662093325854943L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityMessageVo(modelBuilder);
        buildEntitySearchGameVo(modelBuilder);
        buildEntityDownBeanVo(modelBuilder);
        buildEntityNoSplitApkModel(modelBuilder);
        buildEntityApkInfoModel(modelBuilder);
        buildEntityAccountInfo(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityMessageVo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MessageVo");
        entityBuilder.id(1, 820370614662407222L).lastPropertyId(19, 199639509324919004L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 745159310015334485L).flags(PropertyFlags.ID);
        entityBuilder.property("pageType", PropertyType.Int).id(2, 387877672253754265L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("messageId", PropertyType.Int).id(3, 843632268932561279L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("uId", PropertyType.Int).id(4, 595858266916803982L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasCopyMessageContent", PropertyType.Int).id(5, 509080086670302697L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("messageTitle", PropertyType.String).id(6, 1109296418002215970L);
        entityBuilder.property("messageContent", PropertyType.String).id(7, 771260359441352938L);
        entityBuilder.property("messageContentActionText", PropertyType.String).id(8, 517550801879340L);
        entityBuilder.property("messageContentAction", PropertyType.String).id(9, 1136365280891116950L);
        entityBuilder.property("messageTime", PropertyType.Long).id(19, 199639509324919004L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("messageIsRead", PropertyType.Int).id(11, 450268192779512967L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("messageType", PropertyType.Int).id(12, 8301142217926780L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("gameId", PropertyType.Int).id(13, 585282464604320807L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasGoTheOriginal", PropertyType.Int).id(14, 71179018070325660L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("commentId", PropertyType.Int).id(15, 1059162695045022088L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("messageTips", PropertyType.String).id(16, 677874538271894379L);
        entityBuilder.property("questionId", PropertyType.Int).id(17, 210977116906539742L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("actionType", PropertyType.Int).id(18, 17194899679010825L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }
    private static void buildEntitySearchGameVo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SearchGameVo");
        entityBuilder.id(2, 474094523903843497L).lastPropertyId(9, 617296768372580418L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 984513926895154774L).flags(PropertyFlags.ID);
        entityBuilder.property("gameId", PropertyType.Int).id(2, 446944994601379727L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("gameName", PropertyType.String).id(3, 544115096653793292L);
        entityBuilder.property("gameType", PropertyType.Int).id(7, 385779868888530089L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("addTime", PropertyType.Long).id(8, 601458418043483794L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("searchType", PropertyType.Int).id(9, 617296768372580418L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }
    private static void buildEntityDownBeanVo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DownBeanVo");
        entityBuilder.id(3, 900830237461764219L).lastPropertyId(14, 1111012295250137988L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 127942589772706178L).flags(PropertyFlags.ID);
        entityBuilder.property("gameName", PropertyType.String).id(2, 402705054888033182L);
        entityBuilder.property("gameIcon", PropertyType.String).id(3, 904420774072282899L);
        entityBuilder.property("url", PropertyType.String).id(4, 433877834362154450L);
        entityBuilder.property("path", PropertyType.String).id(5, 1103612364668255628L);
        entityBuilder.property("packageName", PropertyType.String).id(6, 445397534259118605L);
        entityBuilder.property("gameId", PropertyType.String).id(7, 473916617967660533L);
        entityBuilder.property("taskId", PropertyType.Long).id(8, 164126101188351240L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("state", PropertyType.Int).id(9, 307805033972862680L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("progress", PropertyType.Long).id(10, 592000060072340409L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("max", PropertyType.Long).id(11, 1036490920408023911L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("gameType", PropertyType.Int).id(12, 493867118586284561L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("needSplitApk", PropertyType.Int).id(13, 958772520129892337L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isManager", PropertyType.Bool).id(14, 1111012295250137988L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }
    private static void buildEntityNoSplitApkModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("NoSplitApkModel");
        entityBuilder.id(4, 866906427517161318L).lastPropertyId(2, 936632742925792658L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 732024130092959599L).flags(PropertyFlags.ID);
        entityBuilder.property("gameId", PropertyType.Int).id(2, 936632742925792658L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }
    private static void buildEntityApkInfoModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ApkInfoModel");
        entityBuilder.id(5, 836440854678182067L).lastPropertyId(3, 666316321755090814L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 363857794179107763L).flags(PropertyFlags.ID);
        entityBuilder.property("gameId", PropertyType.Int).id(2, 958568959673455592L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("pn", PropertyType.String).id(3, 666316321755090814L);
        entityBuilder.entityDone();
    }
    private static void buildEntityAccountInfo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("AccountInfo");
        entityBuilder.id(6, 701662093325854943L).lastPropertyId(4, 382275919193415396L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 627001314163328344L).flags(PropertyFlags.ID);
        entityBuilder.property("name", PropertyType.String).id(2, 724635191549427989L);
        entityBuilder.property("isMobile", PropertyType.Bool).id(3, 365183116874855541L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastTime", PropertyType.Long).id(4, 382275919193415396L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }
}
