/*
 * Provides the fixed entries for a list of eight items. Each entry pairs a remotely loaded image
 * address with a display label. getData is the only source of these entries, and it builds them
 * fresh on each call.
 */
package com.zenreria.zdzq.entity

/**
 * iconUrl holds an image URL that is loaded remotely. type is the display label of the entry.
 */
class Tab3Entity(var iconUrl: String, var type: String) {
    companion object {
        /**
         * Returns a new mutable list on every call, so a caller can change it without touching any
         * other caller's list; entries come in the order written here.
         */
        fun getData(): MutableList<Tab3Entity> {
            return mutableListOf(
                Tab3Entity(
                    "https://img1.baidu.com/it/u=1016508173,100664380&fm=253&fmt=auto&app=120&f=JPEG?w=750&h=500",
                    "水果转盘"
                ),
                Tab3Entity(
                    "https://img0.baidu.com/it/u=3055203479,323652464&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422",
                    "水果木鱼"
                ),
                Tab3Entity(
                    "https://img2.baidu.com/it/u=3975529637,1969218988&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083",
                    "水果烧香"
                ),
                Tab3Entity(
                    "https://img2.baidu.com/it/u=1233123507,984468034&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667",
                    "水果抽签"
                ),
                Tab3Entity(
                    "https://img0.baidu.com/it/u=3049393001,943032533&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083",
                    "水果识别"
                ),
                Tab3Entity(
                    "https://img0.baidu.com/it/u=1178109082,2000129042&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1067",
                    "水果猜题"
                ),
                Tab3Entity(
                    "https://img2.baidu.com/it/u=1833854183,2651950624&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=892",
                    "水果贴纸"
                ),
                Tab3Entity(
                    "https://img1.baidu.com/it/u=3837982179,3385345615&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=667",
                    "水果笔记"
                )
            )
        }
    }
}
