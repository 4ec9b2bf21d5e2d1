// Stand-in for the UC game SDK, which can't be had here: the game's own account check.
package cn.uc.gamesdk;

public interface IGameUserLogin {
	GameUserLoginResult process(String userName, String passWord);
}
