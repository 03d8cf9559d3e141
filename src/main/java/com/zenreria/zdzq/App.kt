package com.zenreria.zdzq

import android.app.Application
import android.content.Context
import com.zenreria.zdzq.entity.ZhutiContent
import org.litepal.LitePal
import java.io.File

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
        seedZhuti()
    }

    /** Fills an empty ZhutiContent table from assets/zhuti.txt (one `title<TAB>content` a line). */
    private fun seedZhuti() {
        if (LitePal.findAll(ZhutiContent::class.java).isNotEmpty()) return
        assets.open("zhuti.txt").bufferedReader().forEachLine { line ->
            val (t, c) = line.split("\t")
            ZhutiContent().apply { title = t; content = c }.save()
        }
    }

    /** Where taken photos go. */
    fun getImagePath(): String = folder("images")

    /** Where finished pictures go. */
    fun getSavePath(): String = folder("save")

    private fun folder(name: String): String {
        val dir = File(getExternalFilesDir(null) ?: filesDir, name)
        dir.mkdirs()
        return dir.absolutePath
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
