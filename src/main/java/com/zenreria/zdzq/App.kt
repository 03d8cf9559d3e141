package com.zenreria.zdzq

import android.app.Application
import android.content.Context
import com.zenreria.zdzq.entity.SgModel
import org.litepal.LitePal
import java.io.File

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
        seedFruits()
    }

    /** Fills the empty SgModel table from assets/sg.txt: title, des, img, content, type per line, tab-separated. */
    private fun seedFruits() {
        if (LitePal.findAll(SgModel::class.java).isNotEmpty()) return
        assets.open("sg.txt").bufferedReader().forEachLine { line ->
            val f = line.split('\t')
            SgModel(f[0], f[1], f[2], f[3], f[4]).save()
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
