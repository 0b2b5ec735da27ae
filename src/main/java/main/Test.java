package main;

import java.util.List;

// один тест: вопрос, правильный ответ и варианты ответа

public class Test {
	
	private String question; // текст вопроса, '^' уже заменены на '\n'
	private String answer; // правильный вариант, целой строкой
	private List<String> answerList; // все варианты ответа по порядку
	
	public String getQuestion() {
		return question;
	}
	
	public void setQuestion( String question ) {
		this.question = question;
	}
	
	public String getAnswer() {
		return answer;
	}
	
	public void setAnswer( String answer ) {
		this.answer = answer;
	}
	
	public List<String> getAnswerList() {
		return answerList;
	}
	
	public void setAnswerList( List<String> answerList ) {
		this.answerList = answerList;
	}
}
