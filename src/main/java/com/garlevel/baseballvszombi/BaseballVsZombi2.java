/*
 * Runs the game as a MIDlet: startApp restores coins, music setting, high score, option flags and
 * unlocked units from the "zombirms" record, then shows the GameCanvas singleton with a Back
 * command that this class handles. saveState writes the same five values in the same order, and
 * both pauseApp and destroyApp call it, so the write order in saveState and the read order in
 * startApp must change together. The static instance is set on construction and again in startApp,
 * so getInstance returns the running MIDlet. Back presses are routed by canvas state first and by
 * level state second.
 */
package com.garlevel.baseballvszombi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import device.GameScreen;
import ads.Ads;
import data.Serializer;
import progress.Progress;
import options.Options;
import text.Text;
import com.garlevel.zombivsbaseball.Utility.Storage;
import social.FacebookShare;

public class BaseballVsZombi2 extends MIDlet implements CommandListener
{
	private static BaseballVsZombi2 instance;

	private Form  form = null;
	private GameScreen gameScreen = null;
	private Command backCommand = null;

	public BaseballVsZombi2()
	{
		instance = this;
	}

	public static BaseballVsZombi2 getInstance() {
		return instance;
	}

	public void startApp()
	{
		instance = this;
		Display display = Display.getDisplay(this);
		try
		{
			// Restore saved progress from the record store
			byte[] data= Storage.read("zombirms");
			if (data != null)
			{
            	ByteArrayInputStream in = new ByteArrayInputStream(data);
                // Each read casts to the type that saveState wrote at that position; a short or
                // reordered record throws here, and every field not yet assigned keeps its
                // in-memory value.
                Integer obj = (Integer)Serializer.read(in, null);
                Progress.coins = obj.intValue();
                Boolean flag = (Boolean)Serializer.read(in, null);
                GameState.musicOn = flag.booleanValue();
                obj = (Integer)Serializer.read(in, null);
                GameState.highScore = obj.intValue();
                boolean[] arr = (boolean[])Serializer.read(in, null);
                int[] units =(int[]) Serializer.read(in, null);
                // A null array leaves the in-memory unlocked list, or the option flags, unchanged.
                if(units!=null){
               	 	Progress.unlocked=units;
                }
                if (arr != null) {
					Options.flags = arr;
				}
                
                // The like count is kept in its own record as decimal text and is loaded only when
                // the main record exists; text that is not a number throws NumberFormatException
                // into the same catch.
                data = Storage.read("liked");
				if(data != null)
					FacebookShare.likeCount = Integer.parseInt(new String(data));
				in.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		gameScreen = new GameScreen(this);
		display.setCurrent(GameCanvas.getInstance());
		// The command is added to the canvas, and with this MIDlet as listener, Back presses
		// arrive in commandAction.
		backCommand	= new Command("Back",Command.BACK, 1);
		GameCanvas.getInstance().addCommand(backCommand);
		GameCanvas.getInstance().setCommandListener(this);

	}

	public void pauseApp()
	{
		// startApp reads the record store again on resume, so what is in memory is saved first.
		saveState();
	}

	public void destroyApp(boolean unconditional)
	{
		System.out.println("Commong to destroy app");
		// Progress is saved before destroyApp returns; only the exit runs on a separate thread.
		saveState();
		new Thread(new ExitAppTask(this)).start();
	}

	public static void saveState()
	{
		try
		{
			ByteArrayOutputStream out= new ByteArrayOutputStream();
			Serializer.write(new Integer(Progress.coins),out);
			Serializer.write(new Boolean(GameState.musicOn), out);
			Serializer.write(new Integer(GameState.highScore), out);
			GameEngine.update();
			Serializer.write(Options.flags, out);
			Serializer.write(Progress.unlocked,out);
			out.flush();
			// Failures are only printed, so callers never learn whether the record was written.
			Storage.write("zombirms",out.toByteArray());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void commandAction(Command c, Displayable d)
	{
		if (c == null)
		{
			gameScreen.process();
		} else if ( c == null)
		{
			gameScreen.process();
			try
			{
				platformRequest("http://store.ovi.mobi/content/340510/comments/add");
				byte[] rateData = new byte[1];
				rateData[0]=11;
				Storage.write("RateMyApp", rateData);
				// The switch has only a default case, so notifyDestroyed runs for every level
				// state once the rating record is written.
				switch(LevelController.getState())
				{
				default:
					{
						notifyDestroyed();
					}
					break;
				}
			}
			catch (Exception e)
			{
				String error = Text.get("Error while rating");
				String str = Text.get("Rating unsuccesfull");

				Alert			alert			=	new Alert(error);
				alert.setString(str);
				alert.setType(AlertType.ERROR);
				alert.setTimeout(3000);
				Display.getDisplay(this).setCurrent(alert, null);
			}
		}
		else if (c == null)
		{
			gameScreen.process();
			// Level state 19 keeps the MIDlet running; any other state ends it.
			if(LevelController.getState()==19)
			{
				System.out.println("in later command");
				return;
			}

			notifyDestroyed();
		}
		else if(c== null)
		{
			gameScreen.process();
			if(LevelController.getState()==19)
			{
				return;
			}
			notifyDestroyed();
		}
		else if (c == backCommand)
		{
			System.out.println("getcanvasstate=="+GameCanvas.getGameState());
			System.out.println("getEnginestate=="+LevelController.getState());
			if (d == GameCanvas.getInstance())
			{
				// Canvas states 2 and 5 are checked before any level state, so they exit whatever
				// the level state is; if the ad is not ready, a load is started just before
				// notifyDestroyed.
				if(GameCanvas.getGameState() == 2)
				{
					if (!Ads.get().isReady())
				    {
				    	Ads.get().load();
				    }
					BaseballVsZombi2.getInstance().notifyDestroyed();
				}
				else if(GameCanvas.getGameState() == 5)
				{
					if (!Ads.get().isReady())
				    {
				    	Ads.get().load();
				    }
					BaseballVsZombi2.getInstance().notifyDestroyed();
				}
				else if(GameCanvas.getGameState() == GameCanvas.STATE_LOAD_LOADING_IMAGES)
				{
					GameCanvas.setGameState(4);
				}
				else if(LevelController.getState()==13)
				{
					LevelController.setState(11);
				}
				else if(LevelController.getState()==19)
				{
					GameCanvas.setGameState(4);
				}
				else if(LevelController.getState()==23)
				{
					GameCanvas.setGameState(4);
				}
				else if(LevelController.getState()==11)
				{
					GameCanvas.setGameState(9);
					LevelController.setState(13);
				}
			}
		}
	}
	/**
	 * Returns the first byte of the "RateMyApp" record, which the rating branch sets to 11, or 0
	 * when the record does not exist.
	 */
	public static int getRateState()
	{
		int rd = 0;
		byte[] rate= Storage.read("RateMyApp");
		if(rate != null){
			rd=rate[0];			
		}
		return rd;
	}

}
