/*
 * Starts the game as a second MIDlet: startApp restores the "zombirms" and "liked" records into
 * the same static fields as BaseballVsZombi2, passes the GameCanvas singleton and this MIDlet to
 * AppBridge.init, and then shows the canvas. pauseApp saves through BaseballVsZombi2.saveState, so
 * both MIDlets share one record layout. Unlike BaseballVsZombi2, this class adds no Back command
 * to the canvas.
 */
package com.garlevel.baseballvszombi;

import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import device.GameScreen;
import data.Serializer;
import progress.Progress;
import options.Options;
import text.Text;
import com.garlevel.zombivsbaseball.Utility.AppBridge;
import com.garlevel.zombivsbaseball.Utility.Storage;
import social.FacebookShare;

public class ZombiMidlet extends MIDlet  implements CommandListener
{

	private Form  form = null;
	private GameScreen gameScreen = null;

	public ZombiMidlet()
	{
	}

	public void startApp()
	{
		Display display = Display.getDisplay(this);
		try
		{
			// Restore saved progress from the record store
			byte[] data= Storage.read("zombirms");
			if (data != null)
			{
            	ByteArrayInputStream in= new ByteArrayInputStream(data);
                // Values are read in the order saveState writes them: coins, music flag, high
                // score, option flags, unlocked units; a mismatch throws into the catch, and
                // fields already assigned keep their new values.
                Integer obj = (Integer)Serializer.read(in, null);
                Progress.coins = obj.intValue();
                Boolean flag = (Boolean)Serializer.read(in,null);
                GameState.musicOn = flag.booleanValue();
                obj = (Integer)Serializer.read(in, null);
                GameState.highScore = obj.intValue();
                boolean[] arr=(boolean[])Serializer.read(in,null);
                int[] units=(int[])Serializer.read(in,null);
                if(units!=null)
                {
               	 Progress.unlocked=units;
                }
                if (arr != null) {
					Options.flags = arr;
				}

                // Read only when the main record exists; the text must parse as a decimal int.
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
		// AppBridge receives the canvas and this MIDlet before the canvas becomes current.
		AppBridge.init(GameCanvas.getInstance(), this);
		Display.getDisplay(this).setCurrent(GameCanvas.getInstance());

	}

	public void pauseApp()
	{
		// startApp reads the record store again on resume, so what is in memory is saved first.
		BaseballVsZombi2.saveState();
	}

	/**
	 * Nothing is saved here, so progress reaches storage only when pauseApp or another caller of
	 * saveState runs.
	 */
	public void destroyApp(boolean unconditional)
	{
	}


	public void commandAction(Command c, Displayable d)
	{

			if (c == null)
			{
				gameScreen.process();
			}
			else if ( c == null)
			{
				gameScreen.process();
				try
				{
					platformRequest("http://store.ovi.mobi/content/340510/comments/add");
					byte[] rateData = new byte[1];
					// 11 is the value that getRateState reports after a rating; the MIDlet then
					// exits only when the level state is 5.
					rateData[0]=11;
					Storage.write("RateMyApp", rateData);
					if(LevelController.getState()==5)
					{
						System.out.println("destroying ............");
						notifyDestroyed();
					}
				}
				catch (Exception e)
				{
					String error = Text.get("Error while rating");
					String str = Text.get("Rating unsuccesfull");
					Alert	alert			=	new Alert(error);
					alert.setString(str);
					alert.setType(AlertType.ERROR);
					alert.setTimeout(3000);
					Display.getDisplay(this).setCurrent(alert, null);
				}
			}
			else if (c == null)
			{
				gameScreen.process();
				// Level state 19 returns without exiting; every other state calls notifyDestroyed.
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
	}
}
