# Writes question.xml, the form MainActivity reads, from questions.txt:
# one line a question, question|ans1|ans2|ans3|ans4|correct; the id is the line number.
BEGIN { print "<questions>" }
{
	printf "<node><id>%d</id><question>%s</question><ans1>%s</ans1><ans2>%s</ans2>", NR, $1, $2, $3
	printf "<ans3>%s</ans3><ans4>%s</ans4><correct>%s</correct></node>\n", $4, $5, $6
}
END { print "</questions>" }
