/*
 * Holds a stack of activities in one shared instance from getInst, so they can be finished
 * together. Activities are pushed on add and taken out on remove. close finishes them in the order
 * added, oldest first, ignoring any exception so one failure does not stop the rest, then empties
 * the stack.
 */
package com.pelnoro.starhome.base;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class PersonalManger {
	private Stack<Activity> persons;

	private static PersonalManger mInstance;

	public PersonalManger() {
		persons = new Stack<Activity>();
	}

	public static PersonalManger getInst() {
		if (mInstance == null) {
			synchronized (PersonalManger.class) {
				if (mInstance == null) {
					mInstance = new PersonalManger();
				}
			}
		}
		return mInstance;
	}

	public void close() {
		Iterator<Activity> iterator = persons.iterator();
		while (iterator.hasNext()) {
			try {
				iterator.next().finish();
			} catch (Exception e) {
			}
		}
		persons.clear();
	}

	public void addActivity(Activity loginActivity) {
		persons.add(loginActivity);
	}

	public void removeActivity(Activity loginActivity) {
		persons.remove(loginActivity);
	}
}
