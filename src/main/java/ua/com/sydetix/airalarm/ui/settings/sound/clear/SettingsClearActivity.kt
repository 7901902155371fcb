/*
 * Lets the user pick and preview the sound used for the "clear" signal and set its volume. The
 * list combines SoundModel.listClear with custom URIs stored in SharedAlarm. It is rebuilt with
 * the chosen id marked whenever the choice changes. Tapping an item or importing a file through
 * the system content picker both lead to playAudio. playAudio resets one shared MediaPlayer and
 * starts it once asynchronous preparation completes. Seek bar volume is saved only when a drag
 * ends.
 */
package ua.com.sydetix.airalarm.ui.settings.sound.clear

import android.media.MediaPlayer
import android.net.Uri
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.adapter.sound.SoundAdapter
import ua.com.sydetix.airalarm.databinding.ActivitySettingsSoundAlarmClearBinding
import ua.com.sydetix.airalarm.model.sound.SoundModel
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.utils.Ext
import ua.com.sydetix.airalarm.utils.SharedAlarm
import ua.com.sydetix.airalarm.utils.Ext.Companion.getResourceUri

class SettingsClearActivity :
    BaseActivity<SettingsClearViewModel, ActivitySettingsSoundAlarmClearBinding>
        (R.layout.activity_settings_sound_alarm_clear), MediaPlayer.OnPreparedListener {

    override val viewModel by viewModel<SettingsClearViewModel>()
    override val binding by viewBinding<ActivitySettingsSoundAlarmClearBinding>(CreateMethod.BIND)
    private val mAdapter = SoundAdapter(::processClick)
    /**
     * One player is reused for every preview and released in onDestroy.
     */
    private val mediaPlayer by lazy { MediaPlayer() }
    private val sharedAlarm by lazy { SharedAlarm(this) }

    /**
     * Must be registered as a field initializer, because registering after the activity has
     * started throws.
     */
    private val activityResultRegister =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // A null result means the picker was dismissed, so nothing changes.
            if (it != null) {
                sharedAlarm.addClearCustom(it.toString())
                // The pick is set to -1 before rebuilding, so only a model whose id equals -1 is
                // marked.
                sharedAlarm.pickIdClear = -1
                playAudio(it)
                mAdapter.submitList(SoundModel.listClear(this, sharedAlarm.getClearCustom())
                    .map { model -> model.copy(isPicked = model.id == sharedAlarm.pickIdClear) })
            }
        }

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }

        initRecyclerView()
        initSeek()
        // Restores the saved volume silently: onProgressChanged is empty, so this does not write
        // it back.
        binding.seekBar.progress = sharedAlarm.clearVolume

        binding.materialButton.setOnClickListener {
            activityResultRegister.launch("audio/*")
        }
    }

    private fun processClick(sound: SoundModel) {
        playAudio(sound.getSound())
        sharedAlarm.pickIdClear = sound.id
        mAdapter.submitList(SoundModel.listClear(this, sharedAlarm.getClearCustom())
            .map { model -> model.copy(isPicked = model.id == sharedAlarm.pickIdClear) })
    }

    /**
     * Dispatches on the runtime type from getSound. An Int is a raw resource id and a String is
     * parsed to a Uri. Any other type plays nothing.
     */
    private fun playAudio(audio: Any) {
        when (audio) {
            is Int -> playAudio(audio)
            is String -> playAudio(Uri.parse(audio))
            is Uri -> playAudio(audio)
        }
    }

    private fun playAudio(rawId: Int) {
        val volume = binding.seekBar.progress / 100f
        val uri = getResourceUri(rawId)
        // reset returns the player to idle, so setDataSource is allowed even while a previous
        // preview plays.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(this, uri)
        // Slider progress 0-100 is scaled to the player's 0.0-1.0 gain for both channels.
        mediaPlayer.setVolume(volume, volume)
        mediaPlayer.setOnPreparedListener(this)
        // Playback begins in onPrepared once preparation finishes.
        mediaPlayer.prepareAsync()
    }

    private fun playAudio(uri: Uri) {
        val volume = binding.seekBar.progress / 100f
        mediaPlayer.reset()
        mediaPlayer.setDataSource(this, uri)
        mediaPlayer.setVolume(volume, volume)
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.prepareAsync()
    }

    private fun initSeek() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Applied and saved only when the drag ends. For example, progress 75 gives gain 0.75
            // and stores 75.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val volume = binding.seekBar.progress / 100f
                mediaPlayer.setVolume(volume, volume)
                sharedAlarm.clearVolume = binding.seekBar.progress
            }
        })
    }

    private fun initRecyclerView(): RecyclerView {
        val recyclerView = binding.recyclerView
        mAdapter.submitList(SoundModel.listClear(this, sharedAlarm.getClearCustom())
            .map { model -> model.copy(isPicked = model.id == sharedAlarm.pickIdClear) })
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        return recyclerView
    }

    override fun initObserves() {}

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    /**
     * A null player skips start.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
    }
}
