/*
 * Plain enum naming four thread modes; it holds no behavior.
 */
package com.solvilin.eventbus;

public enum ThreadMode{
	PostThread,
	MainThread,
	BackgroundThread,
	Async,
}
