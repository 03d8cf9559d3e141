/*
 * Shows one four-option question at a time, taken from QueEntity.getData() filtered by the "type"
 * extra and starting at the "position" extra. Tapping an option stores its number in
 * selectedOption and calls showAd. onAdClosed maps 0–3 to "A"–"D" and checks that letter against
 * answerTrue. The result dialog then either advances index or keeps it for a retry, and redraws
 * through showQuestion. The companion start builds the launching intent with both extras.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityDatiBinding
import com.zenreria.zdzq.entity.QueEntity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import utils.ExtraFactory
import utils.CollectionUtils
import utils.ActivityLauncher

class DatiActivity : AdActivity<ActivityDatiBinding>() {

    /**
     * -1 means nothing has been tapped yet, and onAdClosed ignores any value outside 0–3.
     */
    private var selectedOption = -1
    private var index = 0

    private var type = ""

    // 保存数据

    private var questions = listOf<QueEntity>()


    override fun onAdClosed() {
        super.onAdClosed()
        when (selectedOption) {
            0 -> checkAnswer("A")
            1 -> checkAnswer("B")
            2 -> checkAnswer("C")
            3 -> checkAnswer("D")
        }
    }

    override fun initView() {
        loadAd(binding.bannerView)

        // A missing extra becomes the text "null" through toString, and that text is then used as
        // the filter value.
        type = intent.getStringExtra("type").toString()
        questions = CollectionUtils.toList(QueEntity.getData().filter {
            it.type == type
        })

        // This is a position within the filtered list, not within the full data. For example,
        // position 2 opens the third question of that type.
        index = intent.getIntExtra("position", 0)
        binding.questionText.setText(questions[index].question)
        binding.optionA.setText(questions[index].an1)
        binding.optionB.setText(questions[index].an2)
        binding.optionC.setText(questions[index].an3)
        binding.optionD.setText(questions[index].an4)

        binding.optionA.setOnClickListener {
            onOptionAClick(it)
        }
        binding.optionB.setOnClickListener {
            onOptionBClick(it)
        }
        binding.optionC.setOnClickListener {
            onOptionCClick(it)
        }
        binding.optionD.setOnClickListener {
            onOptionDClick(it)
        }

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

       
    }

    private fun onOptionDClick(view: View) {
        selectedOption = 3
        showAd()
    }

    private fun onOptionCClick(view: View) {
        selectedOption = 2
        showAd()
    }

    private fun onOptionAClick(view: View) {

        selectedOption = 0
        showAd()

    }

    private fun onOptionBClick(view: View) {

        selectedOption = 1
        showAd()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    @SuppressLint("ResourceAsColor")
    private fun checkAnswer(current: String) {
        Log.i("8989", "handleAnswer: 答题1")
        // The letter is compared as a string, so answerTrue must hold exactly "A", "B", "C" or "D"
        // for a match.
        if (current == questions[index].answerTrue) {
            showResultDialog(binding.optionA, "答题1", 1)


        } else {

            showResultDialog(binding.optionA, "答题2", 2)
        }

    }

    /**
     * result is 1 for a right answer; any other value shows the wrong-answer title and the "重做"
     * button.
     */
    fun showResultDialog(view: View, message: String, result: Int) {
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle(if (result == 1) "答对了" else "答错了")
            .setMessage(message)
            .addAction(if (result == 1) "下一题" else "重做") { dialog, _ ->
                when (result) {
                    1 -> {
                        // With 5 questions, index 4 only shows the completion tip and leaves index
                        // unchanged, so the last question stays on screen.
                        if (index >= questions.size - 1) {
                            showTip(
                                binding.optionA, "恭喜你完成所有题目"
                            )
                        } else {
                            index++
                            showQuestion()
                        }
                    }
                    else -> {
                        // A wrong answer keeps the same index, so the same question is drawn again
                        // for another try.
                        showQuestion()
                    }
                }
                // The dialog is dismissed only after the branch above has updated index and the
                // views.
                dialog.dismiss()
            }
            .show()
    }


    @SuppressLint("ResourceAsColor")
    fun showQuestion() {
        // This repeats the view filling from initView, so it must be called after every change to
        // index.
        binding.questionText.setText(questions[index].question)
        binding.optionA.setText(questions[index].an1)
        binding.optionB.setText(questions[index].an2)
        binding.optionC.setText(questions[index].an3)
        binding.optionD.setText(questions[index].an4)

    }

    companion object {
        /**
         * 页面跳转
         */
        fun start(
            mContext: Context, type: String, position: Int
        ) {
            // The keys "type" and "position" must match the ones read in initView, or the screen
            // falls back to "null" and 0.
            ActivityLauncher.startActivity(
                mContext, DatiActivity::class.java, ExtraFactory.pair(
                    "type", type

                ), ExtraFactory.pair(
                    "position", position

                )
            )
        }

    }
}
