/*
 * Holds the game's shared mutable globals: layout sizes, image asset handles, gameplay counters,
 * the main bitmap font and one StateHolder. Every field is static, and all the ImageAsset and font
 * objects are built in textual order the first time the class is used. rescaleForScreen must run
 * after screenWidth and screenHeight are set. It swaps them into landscape, turns the result into
 * percent offsets from a 240x320 base, and rescales the margins in place. Calling it twice scales
 * the same fields twice.
 */
package com.garlevel.zombivsbaseball.Utility;

import com.garlevel.baseballvszombi.GameState;
import config.Settings;
import font.BitmapFont;
import gfx.ResourceLoader;
import menu.MenuLayout;
import state.StateHolder;

public final class GameConstants {
    /**
     * frameDelay is 1000 / 8 = 125 at class initialization; rescaleForScreen sets frameDivisor to
     * 12 and recomputes it as 83.
     */
    private static int frameDivisor = 8;
    public static int frameDelay = 1000 / frameDivisor;
    private static int listSpacing = 5;
    public static boolean cameraSupported = false;
    /**
     * Set outside this class before rescaleForScreen runs, which swaps them and derives every
     * screen percent from them.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Each ImageAsset here is constructed during class initialization, so the first use of any
     * GameConstants member creates all of them, together with the font below.
     */
    public static final ImageAsset backgroundImage = new ImageAsset("splash", (byte) 0);
    public static final ImageAsset menuImage0 = new ImageAsset("menu", (byte) 0);
    public static final ImageAsset menuImage1 = new ImageAsset("menu_b0", (byte) 0);
    public static final ImageAsset menuImage2 = new ImageAsset("menu_b1", (byte) 0);
    public static final ImageAsset menuImage3 = new ImageAsset("menu_b2", (byte) 0);
    public static final ImageAsset menuB3Image = new ImageAsset("menu_b3", (byte) 0);
    /**
     * designPercent in rescaleForScreen is (designWidth - initialWidth) * 100 / initialWidth, so
     * it is 0 while designWidth keeps this value.
     */
    public static int designWidth = 720;
    public static int designHeight = 320;
    /**
     * Copied from designWidth at initialization, so scaledWidth, maxWidth and endX (0 + 720) do
     * not follow later changes to designWidth.
     */
    public static int scaledWidth = designWidth;
    public static int smallMargin = 12;
    public static int largeMargin = 35;
    public static int offsetX = 0;
    public static int maxWidth = scaledWidth;
    public static int endX = 0 + scaledWidth, initialWidth = designWidth;
    public static int offsetY = 0;
    public static int buttonHeight = 30;
    /**
     * The loading bars' size; the main menu widens barWidth to three quarters of the screen.
     */
    public static int barWidth = 180;
    public static int barHeight = 10;
    /**
     * Set up by the level for the screen it is played on; scaleFactor stays 0 until something
     * scales the field.
     */
    public static int groundY = 280;
    public static int margin = 5;
    public static int scaleFactor = 0;
    /**
     * Set by the first touch; menus built after it take taps.
     */
    public static boolean touchStarted = false;
    /**
     * The part of the field the screen shows, in field coordinates.
     */
    public static Camera camera = new Camera();
    /**
     * One StateHolder is shared by every class that reads this field.
     */
    public static StateHolder stateHolder = new StateHolder();
    public static int selectedUnit = 0;
    public static int selectedLevel = 0;
    public static int unitSpacing = 5;
    public static int iconSpacing = 3;
    private static int rowSpacing = 5;
    public static int menuGap = 4;
    public static int menuPadding = 2;
    public static int cellPadding = 3;
    public static int innerGap = 2;
    public static int listRowHeight = 10;
    public static int hitAreaX = 0;
    public static int labelWidth = 55;
    public static int labelHeight = 80;
    public static int scrollOffset = 0;
    public static int maxScroll = 90;
    public static int tooltipMargin = 10;
    public static int tooltipWidth = 160;
    public static int dotSize = 5;
    public static int dotGap = 15;
    public static int dotMargin = 15;
    public static int spawnInterval = 1300;
    public static int timeLimit = 5000;
    /**
     * Gameplay counters start at zero and are shared globals, so anything that starts a new run
     * must reset them itself.
     */
    public static int score = 0;
    public static int coinCount = 0;
    public static int lives = 0;
    public static int kills = 0;
    public static int waveCount = 0;
    public static int ballSpeed = 0;
    public static int powerLevel = 0;
    public static int bonusPoints = 0;
    public static int streak = 0;
    public static int hits = 0;
    /**
     * The level being played, 0-based, and its frame counter, zeroed before a level loads.
     */
    public static int levelIndex = 0;
    public static int resumeFrame = 0;
    /**
     * Nothing in this class assigns secondaryFont, so it stays null until other code sets it.
     */
    public static BitmapFont secondaryFont = null;
    /**
     * Built once during class initialization. PauseMenu's singleton takes this font for all its
     * metrics and drawing.
     */
    public static final BitmapFont mainFont = new BitmapFont(ResourceLoader.loadResource("/metal_mania.GT"), "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+:-\\?,.~<>", true);
    public static BitmapFont currentFont = null;
    public static ImageAsset splashLogo = new ImageAsset("appon_logo", (byte) 0);
    public static ImageAsset topImage = new ImageAsset("top", (byte) 0);
    public static ImageAsset midImage = new ImageAsset("mid", (byte) 0);
    public static ImageAsset botImage = new ImageAsset("bot", (byte) 0);
    public static ImageAsset bgStripImage = new ImageAsset("bg_strip", (byte) 0);
    public static ImageAsset gateImage = new ImageAsset("gate", (byte) 0);
    public static ImageAsset skylineImage = new ImageAsset("skyline", (byte) 0);
    public static ImageAsset ticketsImage = new ImageAsset("tickets", (byte) 0);
    public static ImageAsset zombieGateImage = new ImageAsset("zombiegate", (byte) 0);
    public static int iconWidth = 40;
    public static int iconHeight = 40;
    /**
     * No initializer, so unitSlot and iconSlot start at the int default of 0.
     */
    public static int unitSlot;
    public static int iconSlot;
    public static ImageAsset lockImage = new ImageAsset("lock", (byte) 0);
    public static ImageAsset unlockImage = new ImageAsset("unlock", (byte) 0);
    public static ImageAsset selectionImage = new ImageAsset("selection", (byte) 0);
    public static ImageAsset levelBoxImage = new ImageAsset("levelbox", (byte) 0);
    public static ImageAsset troffy1Image = new ImageAsset("troffy_1", (byte) 0);
    public static ImageAsset troffy2Image = new ImageAsset("troffy_2", (byte) 0);
    public static ImageAsset troffy3Image = new ImageAsset("troffy_3", (byte) 0);
    public static ImageAsset medalBronzeImage = new ImageAsset("medalbronz", (byte) 0);
    public static ImageAsset medalGoldImage = new ImageAsset("medalgold", (byte) 0);
    public static ImageAsset medalSilverImage = new ImageAsset("medalsilver", (byte) 0);

    // constructed without keeping a reference
    static {
        new ImageAsset("exit", (byte) 0);
    }

    public static ImageAsset selectedDotImage = new ImageAsset("selecteddot", (byte) 0);
    public static ImageAsset unselectedDotImage = new ImageAsset("unselecteddot", (byte) 0);
    public static ImageAsset playImage = new ImageAsset("play", (byte) 0);
    public static ImageAsset pauseAssets = new ImageAsset("pause", (byte) 0);
    public static ImageAsset winAssets = new ImageAsset("win", (byte) 0);
    public static ImageAsset loseAssets = new ImageAsset("lost", (byte) 0);
    /**
     * The level's asset groups: level loading loads them and the main menu unloads them.
     */
    public static ImageAsset introAssets = new ImageAsset("intro", (byte) 0);
    public static ImageAsset gameAssets = new ImageAsset("game", (byte) 0);
    public static ImageAsset zombieAssets = new ImageAsset("zombie", (byte) 0);
    public static ImageAsset ballAssets = new ImageAsset("ball", (byte) 0);
    public static ImageAsset fieldAssets = new ImageAsset("field", (byte) 0);
    public static ImageAsset playerAssets = new ImageAsset("player", (byte) 0);
    public static ImageAsset crowdAssets = new ImageAsset("crowd", (byte) 0);
    public static ImageAsset scoreAssets = new ImageAsset("score", (byte) 0);
    public static ImageAsset bonusAssets = new ImageAsset("bonus", (byte) 0);
    public static ImageAsset hudAssets = new ImageAsset("hud", (byte) 0);
    public static ImageAsset effectAssets = new ImageAsset("effect", (byte) 0);
    public static ImageAsset cutsceneAssets = new ImageAsset("cutscene", (byte) 0);
    public static ImageAsset shopAssets = new ImageAsset("shop", (byte) 0);
    public static ImageAsset rewardAssets = new ImageAsset("reward", (byte) 0);
    public static ImageAsset creditsAssets = new ImageAsset("credits", (byte) 0);

    static {
        new ImageAsset("test", (byte) 0);
    }

    public static ImageAsset number1Image = new ImageAsset("1", (byte) 0);
    public static ImageAsset number2Image = new ImageAsset("2", (byte) 0);
    public static ImageAsset number3Image = new ImageAsset("3", (byte) 0);
    public static ImageAsset number4Image = new ImageAsset("4", (byte) 0);
    public static ImageAsset number5Image = new ImageAsset("5", (byte) 0);

    static {
        new ImageAsset("1", (byte) 0);
        new ImageAsset("3", (byte) 0);
        new ImageAsset("7", (byte) 0);
        new ImageAsset("5", (byte) 0);
        new ImageAsset("2", (byte) 0);
        new ImageAsset("8", (byte) 0);
        new ImageAsset("4", (byte) 0);
        new ImageAsset("6", (byte) 0);
        new ImageAsset("9", (byte) 0);
    }

    public static ImageAsset unitBgSelectImage = new ImageAsset("unit_bg_select", (byte) 0);
    public static ImageAsset unitBgImage = new ImageAsset("unit_bg", (byte) 0);
    public static ImageAsset unitBgInactiveImage = new ImageAsset("unit_bg_inactive", (byte) 0);
    public static ImageAsset unitBuildingImage = new ImageAsset("unit_building", (byte) 0);
    public static ImageAsset unitPlayerImage = new ImageAsset("unit_player", (byte) 0);
    public static ImageAsset unitPowerImage = new ImageAsset("unit_power", (byte) 0);
    public static ImageAsset iconBgActiveImage = new ImageAsset("iconbg_active", (byte) 0);
    public static ImageAsset iconBgInactiveImage = new ImageAsset("iconbg_inactive", (byte) 0);
    public static ImageAsset iconBgSelectImage = new ImageAsset("iconbg_select", (byte) 0);
    public static ImageAsset iconBaseImage = new ImageAsset("icon_base", (byte) 0);
    public static ImageAsset maxDoneImage = new ImageAsset("max_done", (byte) 0);
    public static ImageAsset tckImage = new ImageAsset("ick_tck", (byte) 0);
    public static ImageAsset lckImage = new ImageAsset("ick_lck", (byte) 0);
    public static ImageAsset ballFactoryImage = new ImageAsset("ick_ballfactory", (byte) 0);
    public static ImageAsset workshopImage = new ImageAsset("isk_workshop", (byte) 0);
    public static ImageAsset coachRoomImage = new ImageAsset("ick_coach_room", (byte) 0);
    public static ImageAsset batterImage = new ImageAsset("ick_bater", (byte) 0);
    public static ImageAsset cheerImage = new ImageAsset("ick_cheer", (byte) 0);
    public static ImageAsset pitcherImage = new ImageAsset("ick_pitcher", (byte) 0);
    public static ImageAsset machineImage = new ImageAsset("ick_machin", (byte) 0);
    public static ImageAsset coachImage = new ImageAsset("ick_coach", (byte) 0);
    public static ImageAsset fanImage = new ImageAsset("ick_fan", (byte) 0);
    public static ImageAsset cuterImage = new ImageAsset("ick_cuter", (byte) 0);
    public static ImageAsset choperImage = new ImageAsset("ick_choper", (byte) 0);
    /**
     * These badge assets are separate instances from number1Image to number5Image, even though
     * they are constructed with the same names.
     */
    public static ImageAsset badge1Image = new ImageAsset("1", (byte) 0);
    public static ImageAsset badge2Image = new ImageAsset("2", (byte) 0);
    public static ImageAsset badge3Image = new ImageAsset("3", (byte) 0);
    public static ImageAsset badge4Image = new ImageAsset("4", (byte) 0);
    public static ImageAsset badge5Image = new ImageAsset("5", (byte) 0);
    public static ImageAsset badge6Image = new ImageAsset("6", (byte) 0);
    public static ImageAsset badge7Image = new ImageAsset("7", (byte) 0);
    public static ImageAsset badge8Image = new ImageAsset("8", (byte) 0);
    public static ImageAsset badge9Image = new ImageAsset("9", (byte) 0);
    /**
     * rescaleForScreen scales bonusLimit and bonusCount by the width percent with a floor of 1,
     * and bottomMargin and bonusOffset by the height percent. bonusStep is never rescaled.
     */
    public static int bonusLimit = 200;
    public static int bonusCount = 6;
    public static int bottomMargin = 70;
    public static int bonusStep = 4;
    public static int bonusOffset = 110;

    /**
     * Loads the picture behind the tap prompt, which is shown next.
     */
    public static void loadResources() {
        backgroundImage.load();
    }

    /**
     * Converts the design-size layout values to the current screen. It writes flags in InputUtil,
     * GameState and Settings, and it multiplies fields in place, so it must run once, after the
     * screen size is known.
     */
    public static void rescaleForScreen() {
        InputUtil.landscapeMode = true;
        // switches to landscape by swapping the screen dimensions
        frameDivisor = 12;
        frameDelay = 1000 / frameDivisor;
        int temp = screenWidth;
        screenWidth = screenHeight;
        screenHeight = temp;
        GameState.layoutFlipped = false;
        Settings.ready = true;

        // Integer division truncates toward zero. After the swap, a 480-wide screen gives (480 -
        // 240) * 100 / 240 = 100, and a 320-high screen gives 0. Sizes below the base give
        // negative percents.
        int widthPercent = ((screenWidth - 240) * 100) / 240;
        int heightPercent = ((screenHeight - 320) * 100) / 320;

        MenuLayout.rescale(widthPercent, heightPercent);
        // The height-scaled values pass through applyPercent unclamped, unlike the width-scaled
        // bonus values below, which scaleAtLeastOne keeps at 1 or more.
        bottomMargin = InputUtil.applyPercent(bottomMargin, heightPercent);
        buttonHeight = InputUtil.applyPercent(buttonHeight, heightPercent);
        bonusOffset = InputUtil.applyPercent(bonusOffset, heightPercent);
        bonusLimit = scaleAtLeastOne(bonusLimit, widthPercent);
        bonusCount = scaleAtLeastOne(bonusCount, widthPercent);
        smallMargin = InputUtil.applyPercent(smallMargin, heightPercent);
        largeMargin = InputUtil.applyPercent(largeMargin, heightPercent);

        // While designWidth keeps its initial 720 this is 0. hitAreaX and scrollOffset are offsets that start at 0,
        // so they are scaled without the floor of 1.
        int designPercent = ((designWidth - initialWidth) * 100) / initialWidth;
        unitSpacing = scaleAtLeastOne(unitSpacing, designPercent);
        iconSpacing = scaleAtLeastOne(iconSpacing, designPercent);
        rowSpacing = scaleAtLeastOne(rowSpacing, designPercent);
        menuGap = scaleAtLeastOne(menuGap, designPercent);
        menuPadding = scaleAtLeastOne(menuPadding, designPercent);
        cellPadding = scaleAtLeastOne(cellPadding, designPercent);
        innerGap = scaleAtLeastOne(innerGap, designPercent);
        listRowHeight = scaleAtLeastOne(listRowHeight, designPercent);
        hitAreaX = InputUtil.applyPercent(hitAreaX, designPercent);
        labelWidth = scaleAtLeastOne(labelWidth, designPercent);
        labelHeight = scaleAtLeastOne(labelHeight, designPercent);
        scrollOffset = InputUtil.applyPercent(scrollOffset, designPercent);
        maxScroll = scaleAtLeastOne(maxScroll, designPercent);
        tooltipMargin = scaleAtLeastOne(tooltipMargin, designPercent);
        tooltipWidth = scaleAtLeastOne(tooltipWidth, designPercent);
    }

    /**
     * Clamps the scaled result so that a spacing or size can never reach zero or go negative. Any
     * result of 0 or less becomes 1.
     */
    private static int scaleAtLeastOne(int value, int percent) {
        int scaled = InputUtil.applyPercent(value, percent);
        if (scaled <= 0) {
            return 1;
        }
        return scaled;
    }
}
