/*
 * Sets up ObjectBox for three stored entities: builder creates a BoxStoreBuilder from the binary
 * model produced by getModel and registers the DownloadInfo, UploadInfo and VideoPosition
 * descriptors. getModel declares each entity with its numeric id and unique id, each property with
 * a name, type code, id and optional flags, and the last entity and property ids in use. These
 * numbers have to agree with the matching descriptor classes such as DownloadInfo_, whose property
 * ids the cursors write by.
 */
package com.weltanex.ccvideo.bean.vod;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registration covers exactly the three entities that getModel declares.
        builder.entity(DownloadInfo_.__INSTANCE);
        builder.entity(UploadInfo_.__INSTANCE);
        builder.entity(VideoPosition_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId repeats UploadInfo's entity id 5 and its unique id, the highest entity id
        // declared below.
        modelBuilder.lastEntityId(5, 6869705411012896784L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

// DownloadInfo
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadInfo");
        // lastPropertyId repeats the highest property id and its unique id, here those of
        // definition (11); the same holds for UploadInfo with text (32) and VideoPosition with
        // position (3).
        entityBuilder.id(4, 6426078849192254709L).lastPropertyId(11, 4795352632026885454L);
        entityBuilder.flags(1);
        // Type codes line up with the Java types in DownloadInfo_: 6 for long, 9 for String, 5 for
        // int and 10 for Date; on properties, flags(1) appears only on the id of each entity.
        entityBuilder.property("id", 6).id(1, 2815457925133538691L)
                .flags(1);
        // Property ids 1 to 11 and their names match the third argument and name of each
        // descriptor in DownloadInfo_.
        entityBuilder.property("videoId", 9).id(2, 6379142046428895163L);
        entityBuilder.property("title", 9).id(3, 7939227845105439455L);
        entityBuilder.property("format", 9).id(4, 588400323821050982L);
        // flags(4) is set here only on properties with type code 5, 6 or 1 other than id, never on
        // String or Date ones.
        entityBuilder.property("downloadMode", 5).id(5, 5542221609505177808L)
                .flags(4);
        entityBuilder.property("videoCover", 9).id(6, 7440017453546118557L);
        entityBuilder.property("start", 6).id(7, 2682473893796865727L)
                .flags(4);
        entityBuilder.property("end", 6).id(8, 7141231987209353610L)
                .flags(4);
        entityBuilder.property("status", 5).id(9, 4978711104564803249L)
                .flags(4);
        entityBuilder.property("createTime", 10).id(10, 8962459923849285933L);
        entityBuilder.property("definition", 5).id(11, 4795352632026885454L)
                .flags(4);
        entityBuilder.entityDone();

// UploadInfo
        entityBuilder = modelBuilder.entity("UploadInfo");
        // UploadInfo keeps creationTime, priority and fileByteSize under type 9, the String code
        // in DownloadInfo_, not as numbers or Date.
        entityBuilder.id(5, 6869705411012896784L).lastPropertyId(32, 632029914144466182L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7081532029653479541L)
                .flags(1);
        entityBuilder.property("uploadId", 9).id(2, 6712253049616348951L);
        entityBuilder.property("start", 6).id(3, 2099491925806762193L)
                .flags(4);
        entityBuilder.property("end", 6).id(4, 3521746786652330295L)
                .flags(4);
        entityBuilder.property("status", 5).id(5, 7107439278043098139L)
                .flags(4);
        entityBuilder.property("progress", 5).id(6, 2425733744085165739L)
                .flags(4);
        entityBuilder.property("title", 9).id(7, 5264232329834679276L);
        entityBuilder.property("tag", 9).id(8, 4247853340128561689L);
        entityBuilder.property("desc", 9).id(9, 3594980915605336734L);
        entityBuilder.property("filePath", 9).id(10, 5460983733174392577L);
        entityBuilder.property("videoCoverPath", 9).id(11, 5953115831565184410L);
        entityBuilder.property("categoryId", 9).id(12, 6194308883092437204L);
        entityBuilder.property("uploadOrResume", 9).id(13, 6269199579124499587L);
        entityBuilder.property("videoId", 9).id(14, 7312624267225272046L);
        entityBuilder.property("server", 9).id(15, 6050018819728243193L);
        entityBuilder.property("servicetype", 9).id(16, 4005804240597086093L);
        entityBuilder.property("creationTime", 9).id(17, 4263357713864176333L);
        entityBuilder.property("priority", 9).id(18, 3234628417656884146L);
        entityBuilder.property("fileName", 9).id(19, 8650187422693827178L);
        entityBuilder.property("encodetype", 9).id(20, 3385360821427817425L);
        entityBuilder.property("md5", 9).id(21, 5481538457685317402L);
        entityBuilder.property("fileByteSize", 9).id(22, 3118579736428871405L);
        entityBuilder.property("isCrop", 1).id(23, 5509455315793932018L)
                .flags(4);
        entityBuilder.property("expectWidth", 5).id(24, 8677107069897412373L)
                .flags(4);
        entityBuilder.property("corner", 5).id(25, 6514818657498968587L)
                .flags(4);
        entityBuilder.property("offsetx", 5).id(26, 4119856296837401287L)
                .flags(4);
        entityBuilder.property("offsety", 5).id(27, 8321751329039161781L)
                .flags(4);
        entityBuilder.property("fontfamily", 5).id(28, 7905498066715443185L)
                .flags(4);
        entityBuilder.property("fontsize", 5).id(29, 3903881337626408748L)
                .flags(4);
        entityBuilder.property("fontcolor", 9).id(30, 1858537302831713810L);
        entityBuilder.property("fontalpha", 5).id(31, 7976055495490354512L)
                .flags(4);
        entityBuilder.property("text", 9).id(32, 632029914144466182L);
        entityBuilder.entityDone();

// VideoPosition
        entityBuilder = modelBuilder.entity("VideoPosition");
        // VideoPosition's entity id 3 is below UploadInfo's 5, so it does not change lastEntityId.
        entityBuilder.id(3, 3921833210969065813L).lastPropertyId(3, 6239425383081673304L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6491516112268282146L)
                .flags(1);
        entityBuilder.property("videoId", 9).id(2, 571458371441530180L);
        entityBuilder.property("position", 5).id(3, 6239425383081673304L)
                .flags(4);
        entityBuilder.entityDone();

        // build turns all declarations into the byte array that builder passes to BoxStoreBuilder.
        return modelBuilder.build();
    }

}
