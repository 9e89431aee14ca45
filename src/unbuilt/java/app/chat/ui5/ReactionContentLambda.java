/*
 * Captures eleven values at construction and hands them to ReactionContent.content when invoked as
 * a two-argument function. Each invoke casts its first argument to Composer and its second to
 * Integer and appends them after the captured values. The captured fields are final, so every call
 * reuses the same eleven values.
 */
package app.chat.ui5;

import androidx.compose.ui.e_2;

import app.util.functional.Function0;

import functional.Function1;

import functional.Function2;

import functional.SerializerUtils;

import functional.SlotFunction;

import runtime.Composer;

import shapes.ItemShape;

import state.ItemState;

import theme.ChatColors;

public final class ReactionContentLambda implements Function2 {
	public final Function0 onClick;
	public final e_2 modifier;
	public final ChatColors colors;
	public final ItemState onLongClick;
	public final Function1 onReply;
	public final ItemShape shape;
	public final SlotFunction onAction;
	public final SerializerUtils layout;
	public final SlotFunction onLoad;
	public final int maxWidth;
	public final int maxLines;
	
	/**
	 * Stores each argument unchanged. invoke passes the fields in exactly this order, so any
	 * change to ReactionContent.content's parameter order must be made in both places.
	 */
	public ReactionContentLambda(Function0 onClick, e_2 modifier, ChatColors colors, ItemState onLongClick, Function1 onReply, ItemShape shape, SlotFunction onAction, SerializerUtils layout, SlotFunction onLoad, int maxWidth, int maxLines) {
		this.onClick = onClick;
		this.modifier = modifier;
		this.colors = colors;
		this.onLongClick = onLongClick;
		this.onReply = onReply;
		this.shape = shape;
		this.onAction = onAction;
		this.layout = layout;
		this.onLoad = onLoad;
		this.maxWidth = maxWidth;
		this.maxLines = maxLines;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		// A second argument that is not an Integer throws ClassCastException here, before content
		// runs.
		return ReactionContent.content(onClick, modifier, colors, onLongClick, onReply, shape, onAction, layout, onLoad, maxWidth, maxLines, (Composer) p1, (Integer) p2);
	}
}
