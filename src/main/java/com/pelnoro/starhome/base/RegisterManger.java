/*
 * Holds a stack of activities in one shared instance from getInst; callers add and remove them as
 * they start and end. close finishes each in the order added, swallowing any exception, then
 * clears the stack. isEmpty reports whether any are still registered.
 */
package com.pelnoro.starhome.base;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class RegisterManger {
	private Stack<Activity> registers;

	private static RegisterManger mInstance;

	public RegisterManger() {
		registers = new Stack<Activity>();
	}

	public static RegisterManger getInst() {
		if (mInstance == null) {
			synchronized (RegisterManger.class) {
				if (mInstance == null) {
					mInstance = new RegisterManger();
				}
			}
		}
		return mInstance;
	}

	public void close() {
		Iterator<Activity> iterator = registers.iterator();
		while (iterator.hasNext()) {
			try {
				iterator.next().finish();
			} catch (Exception e) {
			}
		}
		registers.clear();
	}

	/**
	 * True when nothing is registered, including right after close has cleared the stack.
	 */
	public boolean isEmpty()
	{
		return registers.isEmpty();
	}
	
	public void addActivity(Activity loginActivity) {
		registers.add(loginActivity);
	}

	public void removeActivity(Activity loginActivity) {
		registers.remove(loginActivity);
	}
}
