/*
 * Serializable base shared by the model classes, so they can be written as Java serialized
 * objects.
 */
package net.garralin.beautiful_eye.model;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {
	public BaseEntity(){
		
	}
}
