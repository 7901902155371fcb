/*
 * Lets the user pick the alarm sound from a list of built-in and user-added sounds, previews each
 * choice and sets the playback volume. Taps on the list and files from the system picker both save
 * a choice in SharedAlarm, play it, then rebuild the list so the picked entry is flagged. All
 * previews share one MediaPlayer, which is reset, given a source and prepared asynchronously each
 * time. The seek bar sets the preview volume and saves it when released.
 */
package ua.com.sydetix.airalarm.ui.settings.sound.alarm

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
import ua.com.sydetix.airalarm.databinding.ActivitySettingsSoundAlarmBinding
import ua.com.sydetix.airalarm.model.sound.SoundModel
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.utils.Ext
import ua.com.sydetix.airalarm.utils.SharedAlarm
import ua.com.sydetix.airalarm.utils.Ext.Companion.getResourceUri

class SettingsAlarmActivity :
    BaseActivity<SettingsAlarmViewModel, ActivitySettingsSoundAlarmBinding>(
        R.layout.activity_settings_sound_alarm
    ),
    MediaPlayer.OnPreparedListener {

    override val viewModel: SettingsAlarmViewModel by viewModel()

    override val binding: ActivitySettingsSoundAlarmBinding by viewBinding(CreateMethod.BIND)
    /**
     * Each row tap is routed to processClick with the tapped SoundModel.
     */
    private val mAdapter = SoundAdapter { processClick(it) }
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }
    private val sharedAlarm: SharedAlarm by lazy { SharedAlarm(this) }
    /**
     * Opens the system content picker for audio; the returned Uri string is stored as a custom
     * alarm and played at once.
     */
    private val activityResultRegister =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // A null result means the picker was closed without a choice, so nothing is saved or
            // played.
            if (it == null)
                return@registerForActivityResult
            val pathString: String = it.toString()

            sharedAlarm.addAlarmCustom(pathString)
            // With the picked id at -1, only list entries whose id is -1 get isPicked after the
            // rebuild below.
            sharedAlarm.pickIdAlarm = -1
            playAudio(it)
            mAdapter.submitList(SoundModel.listAlarm(this, sharedAlarm.getAlarmCustom()).map { model->
                model.copy(isPicked = model.id == sharedAlarm.pickIdAlarm)
            })
        }

    override fun initObserves() {
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        initRecyclerView()
        initSeek()
        // This runs after initSeek, but setting progress from code does not call
        // onStopTrackingTouch, so the saved volume is not written back.
        binding.seekBar.progress = sharedAlarm.alarmVolume
        binding.materialButton.setOnClickListener {
            activityResultRegister.launch("audio/*")
        }
    }

    /**
     * Plays the tapped sound, saves its id as the pick and resubmits the list so the flags match
     * it.
     */
    private fun processClick(sound: SoundModel) {
        playAudio(sound.getSound())
        sharedAlarm.pickIdAlarm = sound.id
        mAdapter.submitList(SoundModel.listAlarm(this, sharedAlarm.getAlarmCustom()).map { model ->
            model.copy(
                isPicked = model.id == sharedAlarm.pickIdAlarm
            )
        })
    }

    /**
     * Int is treated as a raw resource id and String is parsed to a Uri; any other type plays
     * nothing.
     */
    private fun playAudio(audio: Any) {
        when (audio) {
            is Int -> playAudio(audio)
            is String -> {
                val uri = Uri.parse(audio)
                playAudio(uri)
            }
            is Uri -> {
                playAudio(audio)
            }
        }
    }

    private fun playAudio(rawId: Int) {
        // Seek bar progress is scaled to a fraction, so 50 gives 0.5f on each channel.
        val volume = binding.seekBar.progress / 100f
        val uri = getResourceUri(rawId)
        mediaPlayer.apply {
            // reset returns the shared player to the idle state so a new data source can be set
            // while a preview is still playing.
            reset()
            setDataSource(this@SettingsAlarmActivity, uri)
            setVolume(volume, volume)
            setOnPreparedListener(this@SettingsAlarmActivity)
            // Playback starts in onPrepared once this async prepare completes.
            prepareAsync()
        }
    }
    private fun playAudio(uri: Uri) {
        val volume = binding.seekBar.progress / 100f
        mediaPlayer.apply {
            reset()
            setDataSource(this@SettingsAlarmActivity, uri)
            setVolume(volume, volume)
            setOnPreparedListener(this@SettingsAlarmActivity)
            prepareAsync()
        }
    }

    private fun initSeek(){
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Volume is applied and saved only when the user lets go of the thumb, not on every
            // progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val volume = binding.seekBar.progress / 100f
                mediaPlayer.setVolume(volume, volume)
                sharedAlarm.alarmVolume = binding.seekBar.progress

            }
        })
    }

    private fun initRecyclerView(): RecyclerView {
        return binding.recyclerView.apply {
            // The list is filled before the adapter is attached, with the saved pick marked.
            mAdapter.submitList(SoundModel.listAlarm(this@SettingsAlarmActivity,sharedAlarm.getAlarmCustom()).map { model->
                model.copy(isPicked = model.id == sharedAlarm.pickIdAlarm)
            })
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SettingsAlarmActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the shared player's native resources.
        mediaPlayer.release()
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
    }

}
