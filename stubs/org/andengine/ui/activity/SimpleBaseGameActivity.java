// Stand-in for AndEngine's SimpleBaseGameActivity: only the type GMPopUps names; it adds nothing to BaseGameActivity.
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
