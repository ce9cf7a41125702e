/*
 * Draws and drives a singleton pause overlay centered on the screen. layoutMenu picks the
 * five-item list (with a camera row) or the four-item list based on GameConstants.cameraSupported.
 * It sizes the box from font metrics and precomputes each row's y. paint draws the box and rows,
 * swapping the sound and camera labels according to live state. Taps and keys both go through
 * processInput, which moves selectedIndex or runs the selected action through GameCanvas and
 * LevelController. Because the row indices differ between the two lists, every branch checks the
 * list length first.
 */
package app.menu;

import audio.SoundManager;
import com.garlevel.baseballvszombi.GameCanvas;
import com.garlevel.baseballvszombi.GameState;
import com.garlevel.baseballvszombi.LevelController;
import com.garlevel.zombivsbaseball.Utility.GameConstants;
import com.garlevel.zombivsbaseball.Utility.InputUtil;
import font.BitmapFont;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class PauseMenu {
	 /**
	  * Created lazily by getInstance. The first call also triggers GameConstants initialization,
	  * since it reads mainFont.
	  */
	 private static PauseMenu instance = null;
	    /**
	     * Shown in place of the "Sound On" entry while sound is on, and cameraOffLabel in place of
	     * "Camera ON" while the camera is off.
	     */
	    private String soundOffLabel = "Sound Off";
	    private String cameraOffLabel = "Camera Off";
    private static String[] fullMenuItems;
    private static String[] reducedMenuItems;
    private int menuHeight;
    private int menuWidth;

    private int menuX;
    private int menuY;

    /**
     * Points at one of the two static arrays, so it is shared by every instance. layoutMenu resets
     * it on each call.
     */
    private static String[] activeItems;
    private int[] itemY;
    /**
     * Index of the entry whose width sizes the box. The constructor sets 2 and layoutMenu lowers
     * it to 1 for the four-item list.
     */
    private int widestItemIndex = 1;
    private int selectedIndex;

    private BitmapFont font;
    static {
        fullMenuItems = new String[5];
        fullMenuItems[0] = "Resume";
        fullMenuItems[1] = "Sound On";
        fullMenuItems[2] = "Camera ON";
        fullMenuItems[3] = "Restart";
        fullMenuItems[4] = "Home";
    }

    static {
        reducedMenuItems = new String[4];
        reducedMenuItems[0] = "Resume";
        reducedMenuItems[1] = "Sound On";
        reducedMenuItems[2] = "Restart";
        reducedMenuItems[3] = "Home";
    }

    /**
     * font must be assigned before layoutMenu runs, because layout reads its line height and
     * string widths.
     */
    private PauseMenu(BitmapFont bf) {
        this.font = bf;
        this.widestItemIndex = 2;
        this.layoutMenu();
    }

    public static PauseMenu getInstance() {
        if (instance == null) {
            instance = new PauseMenu(GameConstants.mainFont);
        }

        return instance;
    }

    public final void layoutMenu() {
    	activeItems = fullMenuItems;
    	 if (!GameConstants.cameraSupported) {
             this.widestItemIndex = 1;
             activeItems = reducedMenuItems;
         }
    // Each item takes two line heights, so five items at line height 10 give a 100-pixel box.
    this.menuHeight = this.font.getLineHeight() * (activeItems.length << 1);
        // Three widths of 'M' are added to the widest entry as horizontal padding.
        this.menuWidth = this.font.getStringWidth(activeItems[this.widestItemIndex]) + this.font.getCharWidth('M') * 3;
        // Centers the box. On a 480-wide screen with a 100-wide box, x = 240 - 50 = 190. Math.abs
        // turns a negative offset into its positive value when the box is larger than the screen.
        this.menuX = Math.abs((GameConstants.screenWidth >> 1) - (this.menuWidth >> 1));
     this.menuY = Math.abs((GameConstants.screenHeight >> 1) - (this.menuHeight >> 1));

        this.itemY = new int[activeItems.length];

        // Rows are placed from the first one downward, each two line heights below the previous
        // one. With menuY 110 and line height 10, rows land at 115, 135, 155 and so on.
        for (int index = 0; index < activeItems.length; ++index) {
            if (index == 0) {
                this.itemY[index] = this.menuY + (this.font.getLineHeight() >> 1);
            } else {
                this.itemY[index] = this.itemY[index - 1] + (this.font.getLineHeight() << 1);
            }
        }
    }

    public final void paint(Graphics g) {
    	  // The inner rectangle is inset by 2 pixels on each side, leaving a 2-pixel border of the
    	  // first color.
    	  g.setColor(0x223411);
          g.fillRect(this.menuX, this.menuY, this.menuWidth, this.menuHeight);
          g.setColor(0x4B6136);
          g.fillRect(this.menuX + 2, this.menuY + 2, this.menuWidth - 4, this.menuHeight - 4);

          // Only the five-item list has a camera row, so only this branch swaps in cameraOffLabel.
          if(activeItems.length == 5) {
              for (int index = 0; index < activeItems.length; ++index) {
                  String item = activeItems[index];
                  // Style is reset to 0 for each row, and style 1 marks only the selected row.
                  this.font.setStyle(0);
                  if (index == this.selectedIndex) {
                      this.font.setStyle(1);
                  }

                  if (index == 1 && !SoundManager.getInstance().isMuted()) {
                      // The x position is centered on the width of the list entry, not of the
                      // replacement label that is drawn.
                      this.font.drawString(g, soundOffLabel, (GameConstants.screenWidth >> 1) - (this.font.getStringWidth(activeItems[index]) >> 1), this.itemY[index], Graphics.TOP | Graphics.LEFT);
                  } else if(index ==2 && !GameState.cameraEnabled) {
                	  this.font.drawString(g, cameraOffLabel, (GameConstants.screenWidth >> 1) - (this.font.getStringWidth(activeItems[index]) >> 1), this.itemY[index], Graphics.TOP | Graphics.LEFT);

                  }else {
                      this.font.drawString(g, item, (GameConstants.screenWidth >> 1) - (this.font.getStringWidth(activeItems[index]) >> 1), this.itemY[index], Graphics.TOP | Graphics.LEFT);
                  }
              }
          }else {
              for (int index = 0; index < activeItems.length; ++index) {
                  String item = activeItems[index];
                  this.font.setStyle(0);
                  if (index == this.selectedIndex) {
                      this.font.setStyle(1);
                  }

                  if (index == 1 && !SoundManager.getInstance().isMuted()) {
                      this.font.drawString(g, soundOffLabel, (GameConstants.screenWidth >> 1) - (this.font.getStringWidth(activeItems[index]) >> 1), this.itemY[index], Graphics.TOP | Graphics.LEFT);
                  } else {
                      this.font.drawString(g, item, (GameConstants.screenWidth >> 1) - (this.font.getStringWidth(activeItems[index]) >> 1), this.itemY[index], Graphics.TOP | Graphics.LEFT);
                  }
              }
          }
    }

    /**
     * Each row's hit area spans the full menu width and two line heights from its y. A hit selects
     * that row and calls processInput with gameAction Canvas.FIRE, so the row acts as it would on
     * a key press.
     */
    public final void handlePointerPressed(int xCanvas, int yCanvas) {
        if (InputUtil.isInsideRect(this.menuX, this.itemY[0], this.menuWidth, this.font.getLineHeight() << 1, xCanvas, yCanvas)) {
            this.selectedIndex = 0;
            this.processInput(Integer.MAX_VALUE, Canvas.FIRE);
            return;
        }

        if (InputUtil.isInsideRect(this.menuX, this.itemY[1], this.menuWidth, this.font.getLineHeight() << 1, xCanvas, yCanvas)) {
            this.selectedIndex = 1;
            this.processInput(Integer.MAX_VALUE, Canvas.FIRE);
            return;
        }

        if (InputUtil.isInsideRect(this.menuX, this.itemY[2], this.menuWidth, this.font.getLineHeight() << 1, xCanvas, yCanvas)) {
            this.selectedIndex = 2;
            this.processInput(Integer.MAX_VALUE, Canvas.FIRE);
            return;
        }

        if (InputUtil.isInsideRect(this.menuX, this.itemY[3], this.menuWidth, this.font.getLineHeight() << 1, xCanvas, yCanvas)) {
            this.selectedIndex = 3;
            this.processInput(Integer.MAX_VALUE, Canvas.FIRE);
            return;
        }

        // the reduced menu has only four items
        if (this.itemY.length > 4 && InputUtil.isInsideRect(this.menuX, this.itemY[4], this.menuWidth, this.font.getLineHeight() << 1, xCanvas, yCanvas)) {
            this.selectedIndex = 4;
            this.processInput(Integer.MAX_VALUE, Canvas.FIRE);
            return;
        }
        
        // A bottom-right area two "Select" widths wide and two lines high activates whatever row
        // is currently selected.
        if (InputUtil.isInsideRect(GameConstants.screenWidth - (this.font.getStringWidth("Next") << 1), GameConstants.screenHeight - (this.font.getLineHeight() << 1), this.font.getStringWidth("Select") << 1, this.font.getLineHeight() << 1, xCanvas, yCanvas)) {
            this.processInput(Integer.MAX_VALUE, Canvas.FIRE);
            return;
        }

        // A tap outside the box selects Resume and activates it. A tap inside the box that misses
        // every row does nothing.
        if (!InputUtil.isInsideRect(this.menuX, this.menuY, this.menuWidth, this.menuHeight, xCanvas, yCanvas)) {
            this.selectedIndex = 0;
            this.processInput(Integer.MAX_VALUE, Canvas.FIRE);
            return;
        }
    }

    public final void handleKey(int keyCode, int gameAction) {
        this.processInput(keyCode, gameAction);
    }

    /**
     * Down is checked before up, and both are clamped to the list bounds. selectedIndex is not
     * reset after an action, so it carries over to the next time the menu opens.
     */
    private void processInput(int keyCode, int gameAction) {
        if (InputUtil.isDown(keyCode, gameAction)) {
            if(activeItems.length - 1 > selectedIndex) {
                ++this.selectedIndex;
            }
        } else {
            if (InputUtil.isUp(keyCode, gameAction)) {
                if (this.selectedIndex > 0) {
                    --this.selectedIndex;
                }
            } else {
                if (InputUtil.isSelect(keyCode, gameAction) || InputUtil.isSoftKey(keyCode)) {
                	 if(activeItems.length == 5) {

                		 // Resume keeps state 17 when the game is already in it. Any other state
                		 // becomes 13.
                		 if (selectedIndex == 0) {
                    	        GameCanvas.setGameState(9);
                    	        if (LevelController.getState() == 17) {
                    	        	LevelController.setState(17);                    	        
                    	        	} else {
                    	        LevelController.setState(13);
                    	        }
                    	    }
                    	    else if (this.selectedIndex == 1) {
                                SoundManager.getInstance().toggleMute();
                                // When the toggle leaves sound off, it is set muted once more.
                                if (SoundManager.getInstance().isMuted()) {
                                    SoundManager.getInstance().setMuted(true);                        
                                }
                            }
                    	    else if (this.selectedIndex == 2) {
                                // A five-item list built while the camera was supported ignores
                                // this row if support has since been turned off.
                                if (!GameConstants.cameraSupported) {
                                    return;
                                }

                                if (!GameState.cameraEnabled) {
                                    GameState.cameraEnabled = true;
                                } else {
                                    GameState.cameraEnabled = false;
                                }
                              
                            }                    	    
                    	    else if (this.selectedIndex == 3) {
                                // Restart clears selectedUnit before switching to screen 9 and
                                // state 20.
                                GameConstants.selectedUnit = 0;
                   		     GameCanvas.setGameState(9);
                   		  LevelController.setState(20);
                   	        
                            }
                    	    else if (this.selectedIndex == 4) {
                                GameConstants.selectedUnit = 0;
                   		        GameCanvas.setGameState(4);
                   	        
                            }
                     
                	 } else {
                		 // Without the camera row, indices shift down by one: 2 restarts and 3
                		 // goes home. Resume here always sets state 13, with no check for 17.
                		 if (this.selectedIndex == 0) {
                			    GameCanvas.setGameState(9);
                			        LevelController.setState(13);
                			   
                			}
                			else if (this.selectedIndex == 1) {
                			    SoundManager.getInstance().toggleMute();

                			    if (SoundManager.getInstance().isMuted()) {
                			        SoundManager.getInstance().setMuted(true);
                			    } }
                		 	else if (this.selectedIndex == 2) {
                		 		  GameConstants.selectedUnit = 0;
                   		     GameCanvas.setGameState(9);
                   		  LevelController.setState(20);
                   	        
                            }
                    	    else if (this.selectedIndex == 3) {
                                GameConstants.selectedUnit = 0;
                   		        GameCanvas.setGameState(4);
                   	        
                            }  
                	 }
                }
            }
        }
    }
}
