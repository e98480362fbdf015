package com.dravevel.android.emergency.more.team;

import android.app.Activity;

/**
 * The team screen for APPID 94483, titled 团队 by its manifest label; nothing more of it is known.
 */
public class WSTeamActivity extends Activity {
}
