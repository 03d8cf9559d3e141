/*
 * Runs a word-guessing round: one button starts a 3:00 countdown and shows the first stored entry
 * for this topic, and the other steps through the rest. A java.util.Timer posts a message each
 * second to a Handler on the main thread. That handler lowers the time, redraws it and stops
 * everything at 00:00. The entries are loaded once from LitePal when the view is set up.
 */
package com.zenreria.zdzq.activty

import android.os.Handler
import android.os.Message
import android.widget.Toast
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityCcyBinding
import com.zenreria.zdzq.entity.ZhutiContent
import java.util.Timer
import java.util.TimerTask
import org.litepal.LitePal

class CcyActivity : AdActivity<ActivityCcyBinding>(){
    private var timer:Timer?=null
    private var seconds: Long = 0 // 秒
    /**
     * The round starts at 3:00; with seconds at 0, the first tick shows 02:59.
     */
    private var minutes: Long = 3
    private var currentIndex = 0 // 当前索引
    /**
     * Created while the activity is constructed on the main thread, so messages, and the binding
     * updates they trigger, run there.
     */
    private val handler: Handler = object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what==1){
                decrementTime()
                binding.timeText.setText("${formatTwoDigits(minutes)}:${formatTwoDigits(seconds)}")
                // At 00:00 the timer is cancelled and both buttons are disabled, so the round
                // cannot restart on this screen.
                if(seconds==0L&&minutes==0L){
                    //停止计时
                    timer?.cancel()
                    binding.startButton.setClickable(false)
                    binding.nextButton.setClickable(false)
                }
            }
        }
    }
    /**
     * Borrows a minute when seconds drop below zero, for example 2:00 becomes 1:59. Below 0:00 it
     * clamps to 0:00 instead of going negative.
     */
    private fun decrementTime(){
        seconds--
        if (seconds < 0) {
            minutes--
            seconds = 59
            if(minutes < 0){
                minutes=0
                seconds=0
            }
        }
    }
    //转换两位时间
    private fun formatTwoDigits(num: Long): String {
        // Pads one-digit values, so 5 gives "05" and 12 stays "12".
        return if (num >= 10) "$num" else "0$num"
    }
    private fun startTimer(){
        val timerTask:TimerTask = object : TimerTask() {
            override fun run() {
                val message = Message.obtain()
                message.what=1
                handler.sendMessage(message)
            }
        }
        // Ticks at once, then every 1000 ms. startTimer is only reachable once, because the start
        // button disables itself.
        timer?.schedule(timerTask,0,1000)
    }
    override fun initView(){
        binding.topBar.setTitle("猜词语")
        binding.editButton.setOnClickListener {
            //跳转编辑界面
            EditZhutiActivity.launch(mContext, "猜词语",true)
            finish()
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        //生成新的定时器对象
        timer= Timer()
        //按钮初始化禁用下一个
        binding.nextButton.setClickable(false)
        //查询猜词语
        val list = LitePal.where("title = ?", "猜词语")
            .find(ZhutiContent::class.java)
        binding.startButton.setOnClickListener {
            startTimer()
            binding.startButton.setClickable(false)
            binding.nextButton.setClickable(true)
            // getOrNull avoids a crash when no entries are stored; the text is then set to null.
            binding.contentText.setText(list.getOrNull(currentIndex)?.content)
        }
        binding.nextButton.setOnClickListener {
            if (currentIndex < list.size - 1) { //当前索引小于list.size-1  否则一直加1 数组越界
                currentIndex++
                binding.contentText.text=list.get(currentIndex).content
            } else { //显示已经最后一个了
                Toast.makeText(this@CcyActivity, "已经最后一个了", Toast.LENGTH_SHORT).show()
            }

        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the tick thread so it does not keep posting after the screen is gone.
        timer?.cancel()
    }
}
