/*
 * Runs at process start: it records itself for static access, opens the LitePal database and seeds
 * three tables from tab-separated asset files, but only when each table is empty. It also hands
 * out folder paths under app-specific storage.
 */
package com.zenreria.zdzq

import android.app.Application
import android.content.Context
import com.zenreria.zdzq.entity.Images
import com.zenreria.zdzq.entity.SgModel
import com.zenreria.zdzq.entity.ZhutiContent
import org.litepal.LitePal
import java.io.File

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so that getInstance and getContext work during seeding and afterwards. Because
        // instance is lateinit, either call made before onCreate throws.
        instance = this
        LitePal.initialize(this)
        seedTables()
    }

    /** Fills the empty tables from the tab-separated data files in assets. */
    private fun seedTables() {
        // Each table is filled only while it has no rows, so the assets are read once for each
        // fresh database.
        if (LitePal.findAll(SgModel::class.java).isEmpty()) {
            rows("sg.txt").forEach { SgModel(it[0], it[1], it[2], it[3], it[4]).save() }
        }
        if (LitePal.findAll(Images::class.java).isEmpty()) {
            // The file's columns are type then url, but Images takes url first. A line with fields
            // 简笔画 and a.png becomes Images("a.png", "简笔画").
            rows("images.txt").forEach { (type, url) -> Images(url, type).save() }
        }
        if (LitePal.findAll(ZhutiContent::class.java).isEmpty()) {
            rows("zhuti.txt").forEach { (t, c) -> ZhutiContent().apply { title = t; content = c }.save() }
        }
    }

    /**
     * Blank lines are dropped and every other line is split on tabs, so sg.txt lines need five
     * fields and the other two files need two.
     */
    private fun rows(file: String): List<List<String>> =
        assets.open(file).bufferedReader().readLines().filter { it.isNotBlank() }.map { it.split('\t') }

    /** Where taken photos go. */
    fun getImagePath(): String = folder("images")

    /** Where finished pictures go. */
    fun getSavePath(): String = folder("save")

    private fun folder(name: String): String {
        // Uses internal filesDir when there is no external files dir. mkdirs runs on every call,
        // so the folder exists before its path is returned.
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
