package com.zenreria.zdzq.activty

import android.widget.Button
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityMainBinding
import z5.ActivityLauncher

/** The launcher: one button per top-level screen. */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun initView() {
        binding.topBar.setTitle("首页")
        val entries = listOf<Pair<String, () -> Unit>>(
            "相机" to { ActivityLauncher.startActivity(this, CameraActivity::class.java) },
            "猜词语" to { ActivityLauncher.startActivity(this, CcyActivity::class.java) },
            "真心话/大冒险" to { ActivityLauncher.startActivity(this, ZhuanpanActivity::class.java) },
            "抽签" to { ActivityLauncher.startActivity(this, ChouQianActivity::class.java) },
            "猜题" to { DatiActivity.start(this, "水果推理", 0) },
            "烧香" to { ActivityLauncher.startActivity(this, ShaoxActivity::class.java) },
            "拍照识别" to { ActivityLauncher.startActivity(this, RecognitionPhotographActivity::class.java) },
            "涂鸦" to { DoodleActivity.start(this, "简笔画", 0) },
            "水果搜索" to { ActivityLauncher.startActivity(this, FruitActivity::class.java) },
            "记事本" to { ActivityLauncher.startActivity(this, NoteActivity::class.java) }
        )
        for ((title, open) in entries) {
            binding.entries.addView(Button(this).apply {
                text = title
                setOnClickListener { open() }
            })
        }
    }
}
