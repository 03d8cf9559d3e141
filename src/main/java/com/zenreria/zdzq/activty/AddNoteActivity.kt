/*
 * Edits a single note. The intent's title labels the top bar, and an optional id picks a stored
 * note to prefill. Save copies both fields back into that entity, stores it and closes the screen.
 * start and startEdit build the matching intents.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.widget.Toast
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityAddNoteBinding
import com.zenreria.zdzq.entity.NoteEntity
import utils.UiUtils
import org.litepal.LitePal
import utils.ActivityLauncher

/** Writes a new note, or changes the stored one whose id is given. */
class AddNoteActivity : BaseActivity<ActivityAddNoteBinding>() {

    private var note = NoteEntity()

    override fun initView() {
        UiUtils.setupTopBar(binding.topBar, intent.getStringExtra("title") ?: "") { finish() }
        // start passes no id, so 0 is looked up. When find yields null, note stays the fresh
        // entity from the field, and save stores a new row instead of updating one.
        LitePal.find(NoteEntity::class.java, intent.getLongExtra("id", 0))?.let {
            note = it
            binding.etTitle.setText(it.title)
            binding.etContent.setText(it.content)
        }
        binding.btnSave.setOnClickListener {
            // Content made only of whitespace counts as blank and is refused with a toast. An
            // empty title is accepted.
            if (binding.etContent.text.isBlank()) {
                Toast.makeText(mContext, "请输入笔记内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            note.title = binding.etTitle.text.toString()
            note.content = binding.etContent.text.toString()
            note.save()
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String) =
            ActivityLauncher.startActivity(context, AddNoteActivity::class.java, "title" to title)

        @JvmStatic
        fun startEdit(context: Context, title: String, id: Long) =
            ActivityLauncher.startActivity(context, AddNoteActivity::class.java, "title" to title, "id" to id)
    }
}
