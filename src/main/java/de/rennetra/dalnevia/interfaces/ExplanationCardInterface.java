package de.rennetra.dalnevia.interfaces;

public interface ExplanationCardInterface {
}
