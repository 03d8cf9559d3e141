/*
 * Builds the home screen from four lists. The fruit types are the distinct type values of the
 * stored SgModel rows. Picking a type reloads the article list below with that type's rows, and
 * tapping an article opens it in ArticleDetailActivity. The hub grid routes each entry by its type
 * string to another screen, the filter grid opens the camera, and the doodle grid lists the stored
 * Images of a single type.
 */
package com.zenreria.zdzq.activty

import androidx.recyclerview.widget.LinearLayoutManager
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.zenreria.zdzq.adapter.HomeContentAdapter
import com.zenreria.zdzq.adapter.HomeTypeAdapter
import com.zenreria.zdzq.adapter.Tab3Adapter
import com.zenreria.zdzq.adapter.Tab3BjAdapter
import com.zenreria.zdzq.adapter.Tab4Adapter1
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityMainBinding
import com.zenreria.zdzq.entity.Images
import com.zenreria.zdzq.entity.SgModel
import com.zenreria.zdzq.entity.Tab3Entity
import utils.PermissionRequester
import utils.UiUtils
import org.litepal.LitePal
import utils.ActivityLauncher

/** The launcher: the home page's fruit lists, fun hub, camera filters and doodle templates. */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val typeAdapter = HomeTypeAdapter()
    private val contentAdapter = HomeContentAdapter()
    /**
     * Registered as a field so that it exists before the activity starts, as the activity result
     * API requires. A cancelled pick (isPicker false) opens nothing.
     */
    private val stickerPicture = registerForActivityResult(MediaPickerContract()) {
        if (it.isPicker) StickerActivity.start(this, it.firstPath)
    }

    override fun initView() {
        binding.topBar.setTitle("首页")
        binding.tvSearch.setOnClickListener { ActivityLauncher.startActivity(this, FruitActivity::class.java) }
        // 水果分类
        binding.rvType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvType.adapter = typeAdapter
        // distinct keeps each type in the order of its first appearance among the rows returned by
        // findAll.
        typeAdapter.setList(LitePal.findAll(SgModel::class.java).map { it.type }.distinct())
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.selectPosition(position)
            // showFruits runs even when selectPosition returned false for the type that was
            // already checked, so tapping the same type again just reloads its rows.
            showFruits()
        }
        UiUtils.setupList(binding.rvContent)
        binding.rvContent.adapter = contentAdapter
        contentAdapter.setOnItemClickListener { _, _, position ->
            val item = contentAdapter.getItem(position)
            ArticleDetailActivity.launch(this, item.title, item.content)
        }
        // Loads the articles for whatever type the adapter reports as checked when the screen
        // opens.
        showFruits()
        // 趣味
        val hubAdapter = Tab3BjAdapter()
        UiUtils.setupGrid(binding.rvHub, 4)
        binding.rvHub.adapter = hubAdapter
        // The "水果木鱼" entry is left out of the hub grid, and openHub has no branch for it either.
        hubAdapter.setList(Tab3Entity.getData().filter { it.type != "水果木鱼" })
        hubAdapter.setOnItemClickListener { _, _, position -> openHub(hubAdapter.getItem(position).type) }
        binding.btnCcy.setOnClickListener { ActivityLauncher.startActivity(this, CcyActivity::class.java) }
        // 滤镜
        val filterAdapter = Tab3Adapter()
        UiUtils.setupGrid(binding.rvFilter, 2)
        binding.rvFilter.adapter = filterAdapter
        // Every filter item opens CameraActivity, and the tapped position is not passed on.
        filterAdapter.setOnItemClickListener { _, _, _ -> ActivityLauncher.startActivity(this, CameraActivity::class.java) }
        // 简笔画模板
        val doodleAdapter = Tab4Adapter1()
        UiUtils.setupGrid(binding.rvDoodle, 3)
        binding.rvDoodle.adapter = doodleAdapter
        // Only rows whose type column equals DOODLE_TYPE are loaded; App seeds these from
        // images.txt.
        doodleAdapter.setList(LitePal.where("type = ?", DOODLE_TYPE).find(Images::class.java))
        doodleAdapter.setOnItemClickListener { _, _, position ->
            DoodleActivity.start(this, doodleAdapter.getItem(position).type, position)
        }
    }

    private fun showFruits() {
        // getOrNull yields null when the type list is empty or the checked position is out of
        // range. In that case the article list is left unchanged.
        val type = typeAdapter.data.getOrNull(typeAdapter.getCheckPosition()) ?: return
        contentAdapter.setList(LitePal.where("type = ?", type).find(SgModel::class.java))
    }

    private fun openHub(type: String) {
        // A type with no branch here does nothing. The sticker entry requests READ_MEDIA_IMAGES
        // with a reason text and launches the image picker from the callback it hands over.
        when (type) {
            "水果转盘" -> ActivityLauncher.startActivity(this, ZhuanpanActivity::class.java)
            "水果烧香" -> ActivityLauncher.startActivity(this, ShaoxActivity::class.java)
            "水果抽签" -> ActivityLauncher.startActivity(this, ChouQianActivity::class.java)
            "水果识别" -> ActivityLauncher.startActivity(this, RecognitionPhotographActivity::class.java)
            "水果猜题" -> DatiActivity.start(this, "水果推理", 0)
            "水果贴纸" -> PermissionRequester.request(
                this, "选择图片，用于贴纸", { stickerPicture.launch(MediaPickerParameter().image()) },
                "android.permission.READ_MEDIA_IMAGES"
            )
            "水果笔记" -> ActivityLauncher.startActivity(this, NoteActivity::class.java)
        }
    }

    companion object {
        /**
         * Must equal the type column used for doodle rows in images.txt, or the doodle grid stays
         * empty.
         */
        private const val DOODLE_TYPE = "简笔画"
    }
}
