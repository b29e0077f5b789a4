/*
 * Content that turns one ShapeData into another; PathContent passes these to its shape animation.
 */
package app.drawing;

import app.shape.ShapeData;

/**
 * 解析 Shape 图形操作修改器
 */
public interface PathModifier extends Content {
    ShapeData modify(ShapeData data);
}
