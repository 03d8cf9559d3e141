/*
 * Supplies sticker and mask image pairs for pickers: each StickerModel holds a plain icon and a
 * checkIcon shown in its place. Four sticker sets are built lazily by resource-name lookup and
 * cached in private lists, so later calls return the same list object. The category list and the
 * mask list instead build new lists of fixed mipmap pairs on every call.
 */
package com.zenreria.zdzq.entity

import com.zenreria.zdzq.App
import com.uizkxq.ubbwsrtuc.suehcrkqku.R

/**
 * icon and checkIcon are resource ids; in the four sticker sets checkIcon comes from raw, not
 * mipmap.
 */
class StickerModel(val icon: Int, val checkIcon: Int) {
    companion object {
        /**
         * Cache for stickerModel1, filled on the first read and reused after that.
         */
        private val stickerList1 = ArrayList<StickerModel>()
        @JvmStatic
        val stickerModel1: ArrayList<StickerModel>
            get() {
                // The list is filled only while it is empty, so after the first call the lookup
                // loop is skipped.
                if (stickerList1.isEmpty()) {
                    // 39 entries are built, numbered 1 to 39.
                    for (i in 1..39) {
                        // The %02d pads the number to two digits, so i = 7 gives the name
                        // tzhmxiao07; getIdentifier returns 0 when no resource has that name.
                        val icon: Int = App.getContext().resources.getIdentifier(
                            String.format("tzhmxiao%02d", i),
                            "mipmap",
                            App.getContext().packageName
                        )
                        // Same number with the other prefix in the raw folder: i = 7 looks up
                        // tzhmda07.
                        val checkIcon: Int = App.getContext().resources.getIdentifier(
                            String.format("tzhmda%02d", i),
                            "raw",
                            App.getContext().packageName
                        )
                        // Entries are added in number order, so index 0 holds item 01.
                        stickerList1.add(StickerModel(icon, checkIcon))
                    }
                }
                return stickerList1
            }
        /**
         * Cache for stickerModel2, filled on the first read.
         */
        private val stickerList2 = ArrayList<StickerModel>()
        @JvmStatic
        val stickerModel2: ArrayList<StickerModel>
            get() {
                if (stickerList2.isEmpty()) {
                    // 37 entries: tzwxxiao01 to tzwxxiao37 from mipmap, paired with tzwxda01 to
                    // tzwxda37 from raw.
                    for (i in 1..37) {
                        val icon: Int = App.getContext().resources.getIdentifier(
                            String.format("tzwxxiao%02d", i),
                            "mipmap",
                            App.getContext().packageName
                        )
                        val checkIcon: Int = App.getContext().resources.getIdentifier(
                            String.format("tzwxda%02d", i),
                            "raw",
                            App.getContext().packageName
                        )
                        stickerList2.add(StickerModel(icon, checkIcon))
                    }
                }
                return stickerList2
            }
        /**
         * Cache for stickerModel3, filled on the first read.
         */
        private val stickerList3 = ArrayList<StickerModel>()
        @JvmStatic
        val stickerModel3: ArrayList<StickerModel>
            get() {
                if (stickerList3.isEmpty()) {
                    // 23 entries: tzssxiao01 to tzssxiao23 paired with tzssda01 to tzssda23.
                    for (i in 1..23) {
                        val icon: Int = App.getContext().resources.getIdentifier(
                            String.format("tzssxiao%02d", i),
                            "mipmap",
                            App.getContext().packageName
                        )
                        val checkIcon: Int = App.getContext().resources.getIdentifier(
                            String.format("tzssda%02d", i),
                            "raw",
                            App.getContext().packageName
                        )
                        stickerList3.add(StickerModel(icon, checkIcon))
                    }
                }
                return stickerList3
            }
        /**
         * Cache for stickerModel4, filled on the first read.
         */
        private val stickerList4 = ArrayList<StickerModel>()
        @JvmStatic
        val stickerModel4: ArrayList<StickerModel>
            get() {
                if (stickerList4.isEmpty()) {
                    // 28 entries: tzzxxiao01 to tzzxxiao28 paired with tzzxda01 to tzzxda28.
                    for (i in 1..28) {
                        val icon: Int = App.getContext().resources.getIdentifier(
                            String.format("tzzxxiao%02d", i),
                            "mipmap",
                            App.getContext().packageName
                        )
                        val checkIcon: Int = App.getContext().resources.getIdentifier(
                            String.format("tzzxda%02d", i),
                            "raw",
                            App.getContext().packageName
                        )
                        stickerList4.add(StickerModel(icon, checkIcon))
                    }
                }
                return stickerList4
            }
        /**
         * Four category pairs in a fixed order, with the plain icon first and the selected icon
         * second; StickerTypeAdapter uses this as its data.
         */
        @JvmStatic
        val stickerTypeModel: ArrayList<StickerModel>
            get() {
                // A new list is made on every read, so changes a caller makes are not seen by
                // other callers.
                val stickerTypeModels: ArrayList<StickerModel> = ArrayList()
                stickerTypeModels.add(
                    StickerModel(
                        R.mipmap.ic_sticker_type1,
                        R.mipmap.ic_sticker_type1_1
                    )
                )
                stickerTypeModels.add(
                    StickerModel(
                        R.mipmap.ic_sticker_type2,
                        R.mipmap.ic_sticker_type2_1
                    )
                )
                stickerTypeModels.add(
                    StickerModel(
                        R.mipmap.ic_sticker_type3,
                        R.mipmap.ic_sticker_type3_1
                    )
                )
                stickerTypeModels.add(
                    StickerModel(
                        R.mipmap.ic_sticker_type4,
                        R.mipmap.ic_sticker_type4_1
                    )
                )
                return stickerTypeModels
            }
        /**
         * Six mask shapes, each pairing a small icon with its large image; like the category list,
         * a new list is built on every read.
         */
        @JvmStatic
        val maskShapeModel: ArrayList<StickerModel>
            get() {
                val maskShapeModels: ArrayList<StickerModel> = ArrayList()
                maskShapeModels.add(StickerModel(R.mipmap.ic_mask01, R.mipmap.ic_mask_big01))
                maskShapeModels.add(StickerModel(R.mipmap.ic_mask02, R.mipmap.ic_mask_big02))
                maskShapeModels.add(StickerModel(R.mipmap.ic_mask03, R.mipmap.ic_mask_big03))
                maskShapeModels.add(StickerModel(R.mipmap.ic_mask04, R.mipmap.ic_mask_big04))
                maskShapeModels.add(StickerModel(R.mipmap.ic_mask05, R.mipmap.ic_mask_big05))
                maskShapeModels.add(StickerModel(R.mipmap.ic_mask06, R.mipmap.ic_mask_big06))
                return maskShapeModels
            }
    }
}
