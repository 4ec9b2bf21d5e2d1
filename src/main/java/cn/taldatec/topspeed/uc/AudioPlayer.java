package cn.taldatec.topspeed.uc;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class AudioPlayer {
	private SoundPool mSoundPool;
	private AudioManager mAudioManager;

	/**
	 * 构造函数
	 * 
	 * @param actx
	 *            上下文
	 * @param maxStreams
	 *            最大支持音效数量
	 */
	public AudioPlayer(Context actx, int maxStreams) {
		// 初始化声音池
		mSoundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);

		mAudioManager = (AudioManager) actx
				.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * 加载指定资源音效
	 * 
	 * @param actx
	 * @param SndId
	 */
	public int add(Context actx, int SndId) {
		return mSoundPool.load(actx, SndId, 1);
	}

	/**
	 * 暂停指定音效
	 * 
	 * @param streamID
	 */
	public void pause(int streamID) {
		mSoundPool.pause(streamID);
	}

	/**
	 * 播放指定音效
	 * 
	 * @param SndId
	 *            音效ID
	 * @return streamID
	 */
	public int play(int SndId) {
		return play(SndId, 0);
	}

	/**
	 * 播放指定音效
	 * 
	 * @param SndId
	 *            音效ID
	 * @param times
	 *            播放循环
	 * @return streamID
	 */
	public int play(int SndId, int times) {
		return play(SndId, times, 1.0F);
	}

	/**
	 * 播放指定音效
	 * 
	 * @param SndId
	 *            音效ID
	 * @param times
	 *            播放循环
	 * @param rate
	 *            速率
	 */
	public int play(int SndId, int times, float rate) {
		float audioMaxVolumn = this.mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volumnCurrent = this.mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		float volume = volumnCurrent / audioMaxVolumn;
		return mSoundPool.play(SndId, volume, volume, 1, times, rate);
	}

	/**
	 * 恢复播放指定音效
	 * 
	 * @param streamID
	 */
	public void resume(int streamID) {
		mSoundPool.resume(streamID);
	}

	/**
	 * 设置指定音效播放速率
	 * 
	 * @param streamID
	 *            音效标识
	 * @param playbackRate
	 *            播放速率
	 */
	public void setRate(int streamID, float playbackRate) {
		mSoundPool.setRate(streamID, playbackRate);
	}

	public void setVolume(int streamID, float volume) {
		mSoundPool.setVolume(streamID, volume, volume);
	}

	/**
	 * 停止播放
	 * 
	 * @param streamID
	 */
	public void stop(int streamID) {
		mSoundPool.stop(streamID);
	}
}
