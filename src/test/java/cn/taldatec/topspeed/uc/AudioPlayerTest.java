/*
 * Checks that AudioPlayer plays a sound at the music stream's current volume, on both the left and
 * right channel, and at rate 1.0 unless a rate is passed. The test reads the plays back from
 * Robolectric's shadow of the player's SoundPool.
 */
package cn.taldatec.topspeed.uc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool.Playback;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
	private static final int SOUND_RES = 0x7f0a0001;

	@Test
	public void playsAtNormalRateUnlessGivenOneWithTheMusicVolume() {
		Context app = RuntimeEnvironment.getApplication();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		// Worked example: if the stream maximum is 15, the expected volume for each channel is 3 /
		// 15 = 0.2.
		float volume = 3f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		AudioPlayer player = new AudioPlayer(app, 2);
		int sound = player.add(app, SOUND_RES);
		player.play(sound, 2);
		player.play(sound, 0, 1.5F);
		// The pool is a private field read by reflection, so renaming mSoundPool breaks this test.
		List<Playback> plays = shadowOf((SoundPool) ReflectionHelpers.getField(player, "mSoundPool"))
				.getResourcePlaybacks(SOUND_RES);
		// The Playback fields in order are sound id, left volume, right volume, priority 1, loop
		// count 2 and rate 1.0.
		assertEquals(new Playback(sound, volume, volume, 1, 2, 1.0F), plays.get(0));
		assertEquals(new Playback(sound, volume, volume, 1, 0, 1.5F), plays.get(1));
	}
}
