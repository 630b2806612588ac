// Stand-in for AndEngine's org.andengine.entity.Entity: a real scene-graph node (children, position relative to the parent,
// scale, rotation, colour, update handlers, entity modifiers); it draws nothing. Rotation is ignored by the coordinate conversions.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	/** Size; 0 for a plain entity, set by the shapes. */
	protected float mWidth;
	protected float mHeight;

	private float mRotation;
	private float mScaleX = 1;
	private float mScaleY = 1;
	/** Scale centre in local coordinates; null means the centre of the entity. */
	private float[] mScaleCenter;
	private Color mColor = Color.WHITE;
	private boolean mVisible = true;
	/**
	 * Starts at 0, while AndEngine's Entity starts its tag at IEntity.TAG_INVALID, which is
	 * Integer.MIN_VALUE.
	 */
	private int mTag;

	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenter = new float[] { pScaleCenterX, pScaleCenterY };
	}

	public float getAlpha() {
		return this.mColor.getAlpha();
	}

	@Override
	public void setAlpha(final float pAlpha) {
		// Builds a new Color, so a Color taken earlier from getColor keeps its old alpha;
		// AndEngine's Entity changes the alpha of its own Color in place.
		this.mColor = new Color(this.mColor.getRed(), this.mColor.getGreen(), this.mColor.getBlue(), pAlpha);
	}

	public Color getColor() {
		return this.mColor;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.setColor(pRed, pGreen, pBlue, this.mColor.getAlpha());
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mColor = new Color(pRed, pGreen, pBlue, pAlpha);
	}

	/**
	 * Keeps the given Color object itself, whereas AndEngine's Entity copies the values into a
	 * Color it owns.
	 */
	public void setColor(final Color pColor) {
		this.mColor = pColor;
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public int getTag() {
		return this.mTag;
	}

	@Override
	public void setTag(final int pTag) {
		this.mTag = pTag;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/** Throws when the entity already has a parent, as AndEngine does. */
	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	@Override
	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	@Override
	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Runs the entity modifiers, the update handlers, then the children; subclasses override it and call super. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final EntityModifier modifier : this.mEntityModifiers.toArray(new EntityModifier[0])) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final IEntity child : this.mChildren.toArray(new IEntity[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.mWidth * 0.5f, this.mHeight * 0.5f);
	}

	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float scaleCenterX = this.getScaleCenterX();
		final float scaleCenterY = this.getScaleCenterY();
		final float parentX = this.mX + scaleCenterX + (pX - scaleCenterX) * this.mScaleX;
		final float parentY = this.mY + scaleCenterY + (pY - scaleCenterY) * this.mScaleY;
		return this.mParent == null ? new float[] { parentX, parentY } : this.mParent.convertLocalToSceneCoordinates(parentX, parentY);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		final float scaleCenterX = this.getScaleCenterX();
		final float scaleCenterY = this.getScaleCenterY();
		return new float[] { scaleCenterX + (parent[0] - this.mX - scaleCenterX) / this.mScaleX, scaleCenterY + (parent[1] - this.mY - scaleCenterY) / this.mScaleY };
	}

	private float getScaleCenterX() {
		return this.mScaleCenter == null ? this.mWidth * 0.5f : this.mScaleCenter[0];
	}

	private float getScaleCenterY() {
		return this.mScaleCenter == null ? this.mHeight * 0.5f : this.mScaleCenter[1];
	}
}
