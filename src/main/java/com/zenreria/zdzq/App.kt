package com.zenreria.zdzq

import android.app.Application
import android.content.Context
import com.zenreria.zdzq.entity.Images
import org.litepal.LitePal
import java.io.File

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
        seedImages()
    }

    /** Fills the empty Images table from assets/images.txt: a type and a picture url a line. */
    private fun seedImages() {
        if (LitePal.findAll(Images::class.java).isNotEmpty()) return
        assets.open("images.txt").bufferedReader().forEachLine { line ->
            val (type, url) = line.split("\t")
            Images(url, type).save()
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
